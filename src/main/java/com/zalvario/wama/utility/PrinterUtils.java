/*
 * Builds the printable text of a sale order as one string of bracketed alignment markers and
 * HTML-like tags. Seven boolean settings from the default shared preferences decide which optional
 * parts appear. The output runs in a fixed order: header, one block per order entry, a dashed
 * rule, totals, a closing rule, then customer and notes. Each entry fits its quantity and product
 * name into a fixed character budget, and long names wrap onto a second line.
 */
package com.zalvario.wama.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.zalvario.wama.R;
import com.zalvario.wama.model.SaleOrder;
import com.zalvario.wama.model.SaleOrderEntry;

import org.springframework.util.StringUtils;

public class PrinterUtils {

    /**
     * Character budgets for a receipt line. The name-wrapping arithmetic below uses both, so
     * changing either moves where names break.
     */
    public static final int LINE_MAX_CHARS = 32;
    public static final int PROD_NAME_MAX_CHARS = 25;

    public static String getPrintableSalesOrder(Context context, SaleOrder saleOrder) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Product codes print only when that setting is on. Every other part is shown when its
        // preference has never been set.
        boolean isSaleOrderProductCode = preferences.getBoolean("pref_prt_so_prod_code", false);
        boolean isSaleOrderVat = preferences.getBoolean("pref_prt_so_vat", true);
        boolean isSaleOrderCustomer = preferences.getBoolean("pref_prt_so_customer", true);
        boolean isSaleOrderNotes = preferences.getBoolean("pref_prt_so_notes",true);
        boolean isSaleOrderTimestamp = preferences.getBoolean("pref_prt_so_date", true);
        boolean isSaleOrderPrice = preferences.getBoolean("pref_prt_line_price",true);
        boolean isSaleOrderTotalPrice = preferences.getBoolean("pref_prt_total_price",true);

        int consumedProdNameChar;
        // Set date
        String date = DateTimeUtil.stringDate2StringWithFormat(saleOrder.getDateIssue());

        StringBuilder sb = new StringBuilder("[C]<font size='tall'>");
        sb.append(saleOrder.getPointOfSale().getName()).append("</font>")
                .append("\n[C]<b>").append(context.getString(R.string.print_so_order)).append(saleOrder.getCode()).append("</b>").append("\n");
        if(isSaleOrderTimestamp) {
            sb.append("[C]<u type='double'>").append(date).append("</u>").append("\n");
        }
        sb.append("[C]").append("================================").append("\n").append("[L]").append("\n");

        for (SaleOrderEntry saleOrderEntry : saleOrder.getOrderEntries()) {

            // This is the number of characters left for the name after the quantity text.
            // stripTrailingZeros followed by toPlainString drops trailing zeros without using
            // exponent form: 10.00 becomes "10" (length 2, leaving 23), and 2.500 becomes "2.5"
            // (length 3, leaving 22).
            consumedProdNameChar = PROD_NAME_MAX_CHARS - saleOrderEntry.getQuantity().stripTrailingZeros().toPlainString().length();
            sb.append("[L]").append(saleOrderEntry.getQuantity().stripTrailingZeros().toPlainString()).append(" ").append("<b>");
            // Check if first line of product name fits, otherwise truncate
            if (saleOrderEntry.getProductName() != null) {
                // The first line takes at most consumedProdNameChar - 1 name characters. With 22
                // left, a 40-character name shows characters 0 to 20 here.
                int maxChar = Math.min(saleOrderEntry.getProductName().length(), consumedProdNameChar - 1);
                sb.append(saleOrderEntry.getProductName().substring(0, maxChar));
            } else {
                sb.append(context.getString(R.string.print_so_product_no_name));
            }
            sb.append("</b>");

            // get total price after vat
            if(isSaleOrderPrice) {
                // The line price shown is the entry's total plus its tax value.
                sb.append("[R]").append(saleOrderEntry.getTotalPrice().add(saleOrderEntry.getTaxValue()));
            }
            sb.append("\n");
            // Write product name in case of long names
            if ((saleOrderEntry.getProductName() != null) && saleOrderEntry.getProductName().length() > consumedProdNameChar - 1) {
                sb.append("[L]").append(" ").append("<b>").append(saleOrderEntry.getProductName().substring(consumedProdNameChar - 1,
                        Math.min(saleOrderEntry.getProductName().length(), (LINE_MAX_CHARS + consumedProdNameChar - 5)))).append("</b>").append("\n");
            }
            // The code line needs the setting on, a linked product and a non-empty code.
            if (isSaleOrderProductCode && saleOrderEntry.getProduct()!=null && !TextUtils.isEmpty(saleOrderEntry.getProduct().getCode())) {
                sb.append("[L]").append("  ").append(saleOrderEntry.getProduct().getCode()).append("\n");
            }
        }

        sb.append("[C]").append("--------------------------------").append("\n");
        if(isSaleOrderTotalPrice) {
            sb.append("[R]").append(context.getString(R.string.print_so_total)).append(" :").append("[R]").append(saleOrder.getTotal()).append("\n");
        }
        if(isSaleOrderVat) {
            sb.append("[R]").append(context.getString(R.string.print_so_tax)).append(" :").append("[R]").append(saleOrder.getTaxValue()).append("\n");
        }
        sb.append("[C]================================");

        // Customer and notes follow the closing rule, each after an empty line. Notes made only of
        // whitespace are skipped, because hasText needs a non-blank character.
        if (isSaleOrderCustomer && saleOrder.getCustomer() != null) {
            sb.append("\n[L]").append("\n[L]<b>").append(context.getString(R.string.print_so_customer))
                    .append(":</b>").append(saleOrder.getCustomer().getFullName());
        }
        if (isSaleOrderNotes && StringUtils.hasText(saleOrder.getNotes())) {
            sb.append("\n[L]").append("\n[L]<b>").append(context.getString(R.string.notes_field))
                    .append(":</b>").append(saleOrder.getNotes());
        }

        return sb.toString();
    }

}
