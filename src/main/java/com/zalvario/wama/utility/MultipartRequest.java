/*
 * Builds a Volley request whose body is multipart/form-data. It adds auth headers from OAuth2Utils
 * and turns the JSON reply into classType with Gson. Subclasses supply the content: text fields
 * through getParams and file parts through getByteData. getBody writes every text part first, then
 * every file part, then the closing delimiter. The boundary is fixed once per instance, so the
 * Content-Type header and all delimiters in the body agree.
 */
package com.zalvario.wama.utility;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zalvario.wama.utility.network.OAuth2Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class MultipartRequest<T> extends Request<T> {

    private final String lineEnd = "\r\n";
    private final String twoHyphens = "--";
    /**
     * Computed once when the object is built. Both getBodyContentType and every part writer read
     * this same value, so it must not change between them.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private Response.Listener<T> mListener;
    private Response.ErrorListener mErrorListener;
    private Context context;
    private Gson mGson;
    private Class<T> mClassType;

    /**
     * With a null classType, a successful reply is delivered to the listener as null.
     */
    public MultipartRequest(Context context, int method, String url, Class<T> classType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mErrorListener = errorListener;
        this.context = context;
        mGson = new Gson();
        mClassType = classType;
    }

    /**
     * Always uses POST and leaves mClassType null, so the reply is delivered as null, unparsed.
     */
    public MultipartRequest(Context context, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mErrorListener = errorListener;
        this.context = context;
        mGson = new Gson();
    }

    @Override
    public Map<String, String> getHeaders() {
        return OAuth2Utils.buildAuthHeaders(context);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }


    /**
     * Each part opens with "--" plus the boundary and CRLF, and the body ends with "--" plus the
     * boundary plus "--" and CRLF. For example, one param a=b gives --apiclient-N CRLF, the
     * Content-Disposition line for name "a", a blank line, "b" CRLF, then --apiclient-N-- CRLF. If
     * an IOException occurs, the trace is printed and the body is null.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            // populate text payload
            Map<String, String> params = getParams();
            if (params != null && params.size() > 0) {
                textParse(dos, params, getParamsEncoding());
            }

            // populate data byte payload
            Map<String, DataPart> data = getByteData();
            if (data != null && data.size() > 0) {
                dataParse(dos, data);
            }

            // close multipart form data after text and file data
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The default returns no file parts. Subclasses override it, and each map key becomes the form
     * field name of a part.
     */
    protected Map<String, DataPart> getByteData() {
        return null;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(
                    mClassType != null ? mGson.fromJson(json, mClassType) : null,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        mErrorListener.onErrorResponse(error);
    }

    /**
     * The encoding argument is used only in the exception message. buildTextPart encodes with
     * getParamsEncoding itself.
     */
    private void textParse(DataOutputStream dataOutputStream, Map<String, String> params, String encoding) throws IOException {
        try {
            for (Map.Entry m : params.entrySet()) {
                buildTextPart(dataOutputStream, (String) m.getKey(), (String) m.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    private void dataParse(DataOutputStream dataOutputStream, Map<String, DataPart> data) throws IOException {
        for (Map.Entry m : data.entrySet()) {
            buildDataPart(dataOutputStream, (DataPart) m.getValue(), (String) m.getKey());
        }
    }

    /**
     * The boundary line goes out through writeBytes, which keeps only the low byte of each char.
     * The header and the value are encoded with the params encoding, so non-ASCII names and values
     * keep their bytes.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName,
                               String parameterValue) throws IOException {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.write(("Content-Disposition: form-data; " + "name=\""
                + parameterName + "\"" + lineEnd).getBytes(getParamsEncoding()));
        dataOutputStream.writeBytes(lineEnd);
        dataOutputStream.write((parameterValue + lineEnd).getBytes(getParamsEncoding()));
    }

    private void buildDataPart(DataOutputStream dataOutputStream, DataPart dataFile, String inputName) throws IOException {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        // The file name is placed in the header as given. A Content-Type line is added only when
        // the type is non-blank.
        dataOutputStream.write(("Content-Disposition: form-data; " + "name=\"" +
                inputName + "\"; filename=\"" + dataFile.getFileName() + "\"" + lineEnd).getBytes(getParamsEncoding()));
        if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + dataFile.getType() + lineEnd);
        }
        dataOutputStream.writeBytes(lineEnd);

        // Copies the content in chunks of at most 1 MiB. For example, 2,621,440 bytes go out as
        // 1,048,576, then 1,048,576, then 524,288. After that, available() is 0, read asks for 0
        // bytes and returns 0, and the loop stops. Empty content writes no bytes.
        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getContent());
        int bytesAvailable = fileInputStream.available();

        int maxBufferSize = 1024 * 1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }

        // This CRLF ends the part's data before the next delimiter.
        dataOutputStream.writeBytes(lineEnd);
    }
}
