// Stand-in for the DantSu ESC/POS thermal printer library, which no registry here serves: the
// printer. It turns the app's formatted text into plain ESC/POS bytes and sends them through the
// connection. Each line may hold columns opened by [L], [C] or [R] (left, centred, right); the
// line's width is shared equally between its columns. Style tags such as <b> or <font ...> are
// dropped. Text is sent in the Windows-1252 code page, after a printer reset, and the paper is fed
// and cut at the end.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EscPosPrinter extends EscPosPrinterSize {

    private static final byte[] RESET = {0x1B, 0x40};
    private static final byte[] CODE_PAGE_1252 = {0x1B, 0x74, 16};
    private static final byte[] FEED_AND_CUT = {0x0A, 0x0A, 0x0A, 0x1D, 0x56, 0x01};
    private static final Pattern COLUMN = Pattern.compile("\\[([LCR])\\]");
    private static final Pattern STYLE_TAG = Pattern.compile("<[^>]*>");
    private static final Charset CHARSET = Charset.forName("windows-1252");

    private DeviceConnection printer;

    public EscPosPrinter(DeviceConnection printer, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printer = printer;
    }

    public EscPosPrinter printFormattedTextAndCut(String text) throws EscPosConnectionException {
        if (printer == null) {
            throw new EscPosConnectionException("No printer connection");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(RESET, 0, RESET.length);
        bytes.write(CODE_PAGE_1252, 0, CODE_PAGE_1252.length);
        for (String line : (text == null ? "" : text).split("\n", -1)) {
            byte[] encoded = layoutLine(line).getBytes(CHARSET);
            bytes.write(encoded, 0, encoded.length);
            bytes.write(0x0A);
        }
        bytes.write(FEED_AND_CUT, 0, FEED_AND_CUT.length);
        if (!printer.isConnected()) {
            printer.connect();
        }
        printer.write(bytes.toByteArray());
        printer.send();
        return this;
    }

    public void disconnectPrinter() {
        if (printer != null) {
            printer.disconnect();
            printer = null;
        }
    }

    /** Lays one formatted line out on the printer's line width, e.g. "[L]Tea[R]2.50". */
    private String layoutLine(String line) {
        String plain = STYLE_TAG.matcher(line.replace("\r", "")).replaceAll("");
        Matcher m = COLUMN.matcher(plain);
        List<String> texts = new ArrayList<>();
        List<Character> aligns = new ArrayList<>();
        int start = 0;
        char align = 'L';
        boolean first = true;
        while (m.find()) {
            String before = plain.substring(start, m.start());
            // Text before the first tag is a left column of its own only when there is any.
            if (!first || !before.isEmpty()) {
                texts.add(before);
                aligns.add(align);
            }
            first = false;
            align = m.group(1).charAt(0);
            start = m.end();
        }
        texts.add(plain.substring(start));
        aligns.add(align);

        int width = Math.max(getPrinterNbrCharactersPerLine(), 1);
        int columns = texts.size();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < columns; i++) {
            int columnWidth = width / columns + (i == columns - 1 ? width % columns : 0);
            out.append(align(texts.get(i), aligns.get(i), columnWidth));
        }
        return stripTrailingSpaces(out.toString());
    }

    private static String align(String text, char align, int width) {
        int pad = width - text.length();
        if (pad <= 0) {
            return text;
        }
        int left = align == 'R' ? pad : align == 'C' ? pad / 2 : 0;
        return spaces(left) + text + spaces(pad - left);
    }

    private static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static String stripTrailingSpaces(String s) {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == ' ') {
            end--;
        }
        return s.substring(0, end);
    }
}
