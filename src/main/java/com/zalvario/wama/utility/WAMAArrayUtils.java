/*
 * Finds the position of a status code within an array of char sequences by comparing their text
 * forms.
 */
package com.zalvario.wama.utility;

public class WAMAArrayUtils{

    public static int indexOf(CharSequence[] charSequences, int statusCode) {
        int i = 0;
        for(CharSequence seq : charSequences){
            // Compares text, so 404 matches "404" but not " 404". The first match wins, and -1
            // means none matched.
            if(seq.toString().equals(String.valueOf(statusCode))){
                return i;
            }
            i++;
        }
        return -1;
    }
}
