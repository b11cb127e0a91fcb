/*
 * Connects this module's layout resources to their data-binding classes for the androidx data
 * binding runtime. A static SparseIntArray turns an R.layout id into a small local index from 1 to
 * 41, and getDataBinder switches on that index. Before it builds the matching binding class, it
 * checks that the view's tag equals the string "layout/<layout name>_0". getLayoutId goes the
 * other way, from such a tag string back to the R.layout id. convertBrIdToString turns a numeric
 * binding variable id into its name, and collectDependencies adds one more mapper from the
 * androidx base adapters library. All tables are filled in static initializers, and the methods
 * shown only read them.
 */
package com.zalvario.wama;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvario.wama.databinding.ActivityCustomerSelectBindingImpl;
import com.zalvario.wama.databinding.ActivityPointOfSaleSelectBindingImpl;
import com.zalvario.wama.databinding.ActivityProductLabelBindingImpl;
import com.zalvario.wama.databinding.ActivityProductOtherPosBindingImpl;
import com.zalvario.wama.databinding.ActivityProductReportsBindingImpl;
import com.zalvario.wama.databinding.ActivitySelectProductBindingImpl;
import com.zalvario.wama.databinding.ActivityStockTransferDeliveryDetailsBindingImpl;
import com.zalvario.wama.databinding.ActivityStockTransferDocumentDetailsBindingImpl;
import com.zalvario.wama.databinding.ActivityStockTransferEditBindingImpl;
import com.zalvario.wama.databinding.ActivitySumUpIntegrationBindingImpl;
import com.zalvario.wama.databinding.CurrencyListRowBindingImpl;
import com.zalvario.wama.databinding.CurrencyPickerDialogFragmentBindingImpl;
import com.zalvario.wama.databinding.CustomerItemLayoutBindingImpl;
import com.zalvario.wama.databinding.CustomerListRowBindingImpl;
import com.zalvario.wama.databinding.FragmentCustomerBindingImpl;
import com.zalvario.wama.databinding.FragmentEcommerceBindingImpl;
import com.zalvario.wama.databinding.FragmentLotNumberDetailBindingImpl;
import com.zalvario.wama.databinding.FragmentProductBindingImpl;
import com.zalvario.wama.databinding.FragmentProductLotNumberBindingImpl;
import com.zalvario.wama.databinding.FragmentProductQuantityDialogBindingImpl;
import com.zalvario.wama.databinding.FragmentPurchaseOrderDetailBindingImpl;
import com.zalvario.wama.databinding.FragmentStockTransferEntryDialogBindingImpl;
import com.zalvario.wama.databinding.KeypadFragmentBindingImpl;
import com.zalvario.wama.databinding.LotNumberFragmentBindingImpl;
import com.zalvario.wama.databinding.LotNumberItemLayoutBindingImpl;
import com.zalvario.wama.databinding.PointOfSaleItemLayoutBindingImpl;
import com.zalvario.wama.databinding.ProductItemLayoutBindingImpl;
import com.zalvario.wama.databinding.ProductOtherPosListRowBindingImpl;
import com.zalvario.wama.databinding.ProductSelectFilterDialogBindingImpl;
import com.zalvario.wama.databinding.ProductSelectFragmentBindingImpl;
import com.zalvario.wama.databinding.ProductSelectGridAdapterBindingImpl;
import com.zalvario.wama.databinding.ProductSelectRowAdapterBindingImpl;
import com.zalvario.wama.databinding.ProductSelectableAdapterBindingImpl;
import com.zalvario.wama.databinding.PurchaseOrderDeliveryAddressFragmentBindingImpl;
import com.zalvario.wama.databinding.PurchaseOrderDetailDataBindingImpl;
import com.zalvario.wama.databinding.PurchaseOrderEntryDialogBindingImpl;
import com.zalvario.wama.databinding.PurchaseOrderEntryRowBindingImpl;
import com.zalvario.wama.databinding.PurchaseOrderSendEmailDialogBindingImpl;
import com.zalvario.wama.databinding.StockTransferEntryItemLayoutBindingImpl;
import com.zalvario.wama.databinding.TaxListRowBindingImpl;
import com.zalvario.wama.databinding.TaxPickerDialogFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers from the same static tables. Adding a layout
 * here takes four matching edits: a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the single-view getDataBinder, and an entry in InnerLayoutIdLookup. The tag string must
 * be spelled the same in the last two places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as "not a layout of this module", so no constant may ever be 0.
   * The values run without gaps from 1 to 41, and each one appears once in the switch below.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERSELECT = 1;

  private static final int LAYOUT_ACTIVITYPOINTOFSALESELECT = 2;

  private static final int LAYOUT_ACTIVITYPRODUCTLABEL = 3;

  private static final int LAYOUT_ACTIVITYPRODUCTOTHERPOS = 4;

  private static final int LAYOUT_ACTIVITYPRODUCTREPORTS = 5;

  private static final int LAYOUT_ACTIVITYSELECTPRODUCT = 6;

  private static final int LAYOUT_ACTIVITYSTOCKTRANSFERDELIVERYDETAILS = 7;

  private static final int LAYOUT_ACTIVITYSTOCKTRANSFERDOCUMENTDETAILS = 8;

  private static final int LAYOUT_ACTIVITYSTOCKTRANSFEREDIT = 9;

  private static final int LAYOUT_ACTIVITYSUMUPINTEGRATION = 10;

  private static final int LAYOUT_CURRENCYLISTROW = 11;

  private static final int LAYOUT_CURRENCYPICKERDIALOGFRAGMENT = 12;

  private static final int LAYOUT_CUSTOMERITEMLAYOUT = 13;

  private static final int LAYOUT_CUSTOMERLISTROW = 14;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 15;

  private static final int LAYOUT_FRAGMENTECOMMERCE = 16;

  private static final int LAYOUT_FRAGMENTLOTNUMBERDETAIL = 17;

  private static final int LAYOUT_FRAGMENTPRODUCT = 18;

  private static final int LAYOUT_FRAGMENTPRODUCTLOTNUMBER = 19;

  private static final int LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG = 20;

  private static final int LAYOUT_FRAGMENTPURCHASEORDERDETAIL = 21;

  private static final int LAYOUT_FRAGMENTSTOCKTRANSFERENTRYDIALOG = 22;

  private static final int LAYOUT_KEYPADFRAGMENT = 23;

  private static final int LAYOUT_LOTNUMBERFRAGMENT = 24;

  private static final int LAYOUT_LOTNUMBERITEMLAYOUT = 25;

  private static final int LAYOUT_POINTOFSALEITEMLAYOUT = 26;

  private static final int LAYOUT_PRODUCTITEMLAYOUT = 27;

  private static final int LAYOUT_PRODUCTOTHERPOSLISTROW = 28;

  private static final int LAYOUT_PRODUCTSELECTFILTERDIALOG = 29;

  private static final int LAYOUT_PRODUCTSELECTFRAGMENT = 30;

  private static final int LAYOUT_PRODUCTSELECTGRIDADAPTER = 31;

  private static final int LAYOUT_PRODUCTSELECTROWADAPTER = 32;

  private static final int LAYOUT_PRODUCTSELECTABLEADAPTER = 33;

  private static final int LAYOUT_PURCHASEORDERDELIVERYADDRESSFRAGMENT = 34;

  private static final int LAYOUT_PURCHASEORDERDETAILDATA = 35;

  private static final int LAYOUT_PURCHASEORDERENTRYDIALOG = 36;

  private static final int LAYOUT_PURCHASEORDERENTRYROW = 37;

  private static final int LAYOUT_PURCHASEORDERSENDEMAILDIALOG = 38;

  private static final int LAYOUT_STOCKTRANSFERENTRYITEMLAYOUT = 39;

  private static final int LAYOUT_TAXLISTROW = 40;

  /**
   * This is the highest local index, and it equals the entry count used to size the lookup tables.
   * A new layout would take 42 and raise those capacities with it.
   */
  private static final int LAYOUT_TAXPICKERDIALOGFRAGMENT = 41;

  /**
   * Keys are the R.layout resource ids, and values are the LAYOUT_ constants above. It is a
   * SparseIntArray rather than a map, so lookups need no boxing. Its initial capacity of 41
   * matches the 41 puts in the static block, so filling it never grows the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table. Each
    // put links one layout resource to its local index. If a line is missing, that layout's lookup
    // returns 0, and getDataBinder returns null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_select, LAYOUT_ACTIVITYCUSTOMERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_of_sale_select, LAYOUT_ACTIVITYPOINTOFSALESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_label, LAYOUT_ACTIVITYPRODUCTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_other_pos, LAYOUT_ACTIVITYPRODUCTOTHERPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_reports, LAYOUT_ACTIVITYPRODUCTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_product, LAYOUT_ACTIVITYSELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_transfer_delivery_details, LAYOUT_ACTIVITYSTOCKTRANSFERDELIVERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_transfer_document_details, LAYOUT_ACTIVITYSTOCKTRANSFERDOCUMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_transfer_edit, LAYOUT_ACTIVITYSTOCKTRANSFEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sum_up_integration, LAYOUT_ACTIVITYSUMUPINTEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.currency_list_row, LAYOUT_CURRENCYLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.currency_picker_dialog_fragment, LAYOUT_CURRENCYPICKERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_item_layout, LAYOUT_CUSTOMERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_list_row, LAYOUT_CUSTOMERLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ecommerce, LAYOUT_FRAGMENTECOMMERCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lot_number_detail, LAYOUT_FRAGMENTLOTNUMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_lot_number, LAYOUT_FRAGMENTPRODUCTLOTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_quantity_dialog, LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_order_detail, LAYOUT_FRAGMENTPURCHASEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_transfer_entry_dialog, LAYOUT_FRAGMENTSTOCKTRANSFERENTRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keypad_fragment, LAYOUT_KEYPADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lot_number_fragment, LAYOUT_LOTNUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lot_number_item_layout, LAYOUT_LOTNUMBERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.point_of_sale_item_layout, LAYOUT_POINTOFSALEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_layout, LAYOUT_PRODUCTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_other_pos_list_row, LAYOUT_PRODUCTOTHERPOSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_select_filter_dialog, LAYOUT_PRODUCTSELECTFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_select_fragment, LAYOUT_PRODUCTSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_select_grid_adapter, LAYOUT_PRODUCTSELECTGRIDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_select_row_adapter, LAYOUT_PRODUCTSELECTROWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_selectable_adapter, LAYOUT_PRODUCTSELECTABLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_order_delivery_address_fragment, LAYOUT_PURCHASEORDERDELIVERYADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_order_detail_data, LAYOUT_PURCHASEORDERDETAILDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_order_entry_dialog, LAYOUT_PURCHASEORDERENTRYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_order_entry_row, LAYOUT_PURCHASEORDERENTRYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_order_send_email_dialog, LAYOUT_PURCHASEORDERSENDEMAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_transfer_entry_item_layout, LAYOUT_STOCKTRANSFERENTRYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tax_list_row, LAYOUT_TAXLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tax_picker_dialog_fragment, LAYOUT_TAXPICKERDIALOGFRAGMENT);
  }

  /**
   * Builds the binding for a single inflated root view. The layoutId is an R.layout id, which is
   * translated through INTERNAL_LAYOUT_ID_LOOKUP. An id this module does not know gives 0, skips
   * every check, and ends in the null return at the bottom. A known id leads to exactly one of two
   * outcomes: a new binding object, or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.tax_list_row maps to 40 (LAYOUT_TAXLISTROW). An id from another
    // module, or an unmapped one, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is how the binding decides which layout variant it got. A known
      // layout whose root has no tag is treated as an error. It raises a RuntimeException and does
      // not fall back to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. INTERNAL_LAYOUT_ID_LOOKUP only holds values from 1 to 41, and
      // each of them has a case, so every index that gets past the check above is handled.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERSELECT: {
          // Worked case: the id of activity_customer_select gives 1, so the tag must equal exactly
          // "layout/activity_customer_select_0". Calling equals on the literal cannot throw even
          // for an odd tag object. Any other tag value reaches the IllegalArgumentException below,
          // and its message carries the tag that was received.
          if ("layout/activity_customer_select_0".equals(tag)) {
            return new ActivityCustomerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTOFSALESELECT: {
          if ("layout/activity_point_of_sale_select_0".equals(tag)) {
            return new ActivityPointOfSaleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_of_sale_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTLABEL: {
          if ("layout/activity_product_label_0".equals(tag)) {
            return new ActivityProductLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTOTHERPOS: {
          if ("layout/activity_product_other_pos_0".equals(tag)) {
            return new ActivityProductOtherPosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_other_pos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTREPORTS: {
          if ("layout/activity_product_reports_0".equals(tag)) {
            return new ActivityProductReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPRODUCT: {
          if ("layout/activity_select_product_0".equals(tag)) {
            return new ActivitySelectProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKTRANSFERDELIVERYDETAILS: {
          if ("layout/activity_stock_transfer_delivery_details_0".equals(tag)) {
            return new ActivityStockTransferDeliveryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_transfer_delivery_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKTRANSFERDOCUMENTDETAILS: {
          if ("layout/activity_stock_transfer_document_details_0".equals(tag)) {
            return new ActivityStockTransferDocumentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_transfer_document_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKTRANSFEREDIT: {
          if ("layout/activity_stock_transfer_edit_0".equals(tag)) {
            return new ActivityStockTransferEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_transfer_edit is invalid. Received: " + tag);
        }
        // Every case below follows the same pattern. It accepts the one tag string built from its
        // layout name plus "_0", constructs the matching BindingImpl with the same component and
        // view, and throws otherwise. The classes are not interchangeable: a wrong pairing here
        // would hand callers a binding for a different layout.
        case  LAYOUT_ACTIVITYSUMUPINTEGRATION: {
          if ("layout/activity_sum_up_integration_0".equals(tag)) {
            return new ActivitySumUpIntegrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sum_up_integration is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENCYLISTROW: {
          if ("layout/currency_list_row_0".equals(tag)) {
            return new CurrencyListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for currency_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRENCYPICKERDIALOGFRAGMENT: {
          if ("layout/currency_picker_dialog_fragment_0".equals(tag)) {
            return new CurrencyPickerDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for currency_picker_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERITEMLAYOUT: {
          if ("layout/customer_item_layout_0".equals(tag)) {
            return new CustomerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERLISTROW: {
          if ("layout/customer_list_row_0".equals(tag)) {
            return new CustomerListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMER: {
          if ("layout/fragment_customer_0".equals(tag)) {
            return new FragmentCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECOMMERCE: {
          if ("layout/fragment_ecommerce_0".equals(tag)) {
            return new FragmentEcommerceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ecommerce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOTNUMBERDETAIL: {
          if ("layout/fragment_lot_number_detail_0".equals(tag)) {
            return new FragmentLotNumberDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lot_number_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLOTNUMBER: {
          if ("layout/fragment_product_lot_number_0".equals(tag)) {
            return new FragmentProductLotNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_lot_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG: {
          if ("layout/fragment_product_quantity_dialog_0".equals(tag)) {
            return new FragmentProductQuantityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_quantity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEORDERDETAIL: {
          if ("layout/fragment_purchase_order_detail_0".equals(tag)) {
            return new FragmentPurchaseOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKTRANSFERENTRYDIALOG: {
          if ("layout/fragment_stock_transfer_entry_dialog_0".equals(tag)) {
            return new FragmentStockTransferEntryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stock_transfer_entry_dialog is invalid. Received: " + tag);
        }
        // The keypad layout gets no special handling. Like every other entry, it needs a tagged
        // root, and its tag must match the same string stored in InnerLayoutIdLookup.
        case  LAYOUT_KEYPADFRAGMENT: {
          if ("layout/keypad_fragment_0".equals(tag)) {
            return new KeypadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keypad_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOTNUMBERFRAGMENT: {
          if ("layout/lot_number_fragment_0".equals(tag)) {
            return new LotNumberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_number_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOTNUMBERITEMLAYOUT: {
          if ("layout/lot_number_item_layout_0".equals(tag)) {
            return new LotNumberItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_number_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTOFSALEITEMLAYOUT: {
          if ("layout/point_of_sale_item_layout_0".equals(tag)) {
            return new PointOfSaleItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for point_of_sale_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTITEMLAYOUT: {
          if ("layout/product_item_layout_0".equals(tag)) {
            return new ProductItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTOTHERPOSLISTROW: {
          if ("layout/product_other_pos_list_row_0".equals(tag)) {
            return new ProductOtherPosListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_other_pos_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTFILTERDIALOG: {
          if ("layout/product_select_filter_dialog_0".equals(tag)) {
            return new ProductSelectFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_select_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTFRAGMENT: {
          if ("layout/product_select_fragment_0".equals(tag)) {
            return new ProductSelectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTGRIDADAPTER: {
          if ("layout/product_select_grid_adapter_0".equals(tag)) {
            return new ProductSelectGridAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_select_grid_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTROWADAPTER: {
          if ("layout/product_select_row_adapter_0".equals(tag)) {
            return new ProductSelectRowAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_select_row_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTABLEADAPTER: {
          if ("layout/product_selectable_adapter_0".equals(tag)) {
            return new ProductSelectableAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_selectable_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEORDERDELIVERYADDRESSFRAGMENT: {
          if ("layout/purchase_order_delivery_address_fragment_0".equals(tag)) {
            return new PurchaseOrderDeliveryAddressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_order_delivery_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEORDERDETAILDATA: {
          if ("layout/purchase_order_detail_data_0".equals(tag)) {
            return new PurchaseOrderDetailDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_order_detail_data is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEORDERENTRYDIALOG: {
          if ("layout/purchase_order_entry_dialog_0".equals(tag)) {
            return new PurchaseOrderEntryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_order_entry_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEORDERENTRYROW: {
          if ("layout/purchase_order_entry_row_0".equals(tag)) {
            return new PurchaseOrderEntryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_order_entry_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEORDERSENDEMAILDIALOG: {
          if ("layout/purchase_order_send_email_dialog_0".equals(tag)) {
            return new PurchaseOrderSendEmailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_order_send_email_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKTRANSFERENTRYITEMLAYOUT: {
          if ("layout/stock_transfer_entry_item_layout_0".equals(tag)) {
            return new StockTransferEntryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_transfer_entry_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXLISTROW: {
          if ("layout/tax_list_row_0".equals(tag)) {
            return new TaxListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tax_list_row is invalid. Received: " + tag);
        }
        // This is the last case, for index 41. A layout added later needs its own case after this
        // one, with the same tag string as its InnerLayoutIdLookup entry.
        case  LAYOUT_TAXPICKERDIALOGFRAGMENT: {
          if ("layout/tax_picker_dialog_fragment_0".equals(tag)) {
            return new TaxPickerDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tax_picker_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for the layout. Every known id has already returned or
    // thrown inside the switch.
    return null;
  }

  /**
   * Handles layouts inflated as several root views. A null or empty array returns null at once,
   * before views[0] is read. For a known layout it only checks that the first view has a tag, and
   * throws if the tag is null. Every path that does not throw returns null, because no layout in
   * this module has a multi-root case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string such as "layout/tax_list_row_0" back into R.layout.tax_list_row using
   * InnerLayoutIdLookup. Both a null tag and an unknown tag return 0, the same "not found" value
   * that getDataBinder relies on.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values. The null test before returning avoids a
    // NullPointerException when unboxing the result for a missing key. The null check on the tag
    // above keeps the lookup from ever being made with a null key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its property name. For example, 27 gives "product"
   * and 41 gives "viewModel". SparseArray.get returns null for an id outside 0 to 41, so callers
   * get null rather than an exception for unknown ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with one entry each time it is called: a fresh instance of the base
   * adapters DataBinderMapperImpl. That mapper belongs to the androidx library and is a separate
   * class from this one, despite the shared simple name. The list is sized to 1 to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is only built the first time convertBrIdToString touches
   * sKeys, not when the outer class loads. The capacity of 42 covers the consecutive ids 0 to 41.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // The ids are consecutive with no gaps, which keeps the SparseArray dense. Each name appears
      // once, so a reverse lookup by name would be unique. A new variable name needs the next free
      // id, and the capacity above must be raised with it.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "allowNoCode");
      sKeys.put(3, "callback");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "currencies");
      sKeys.put(6, "currency");
      sKeys.put(7, "currentPointOfSale");
      sKeys.put(8, "customer");
      sKeys.put(9, "customerNewListener");
      sKeys.put(10, "downloadClickListener");
      sKeys.put(11, "editModeActive");
      sKeys.put(12, "expiryDatesSupport");
      sKeys.put(13, "itemClickListener");
      sKeys.put(14, "itemSelectListener");
      sKeys.put(15, "keypadListener");
      sKeys.put(16, "keypadViewModel");
      sKeys.put(17, "listener");
      sKeys.put(18, "lotNumber");
      sKeys.put(19, "lotNumberDetailListener");
      sKeys.put(20, "lotNumberNewListener");
      sKeys.put(21, "lotNumberViewModel");
      sKeys.put(22, "lotNumbersSupport");
      sKeys.put(23, "newListener");
      sKeys.put(24, "noOtherPos");
      sKeys.put(25, "pointOfSale");
      sKeys.put(26, "presenter");
      sKeys.put(27, "product");
      sKeys.put(28, "productCreateListener");
      sKeys.put(29, "productQuantityListener");
      sKeys.put(30, "productSelection");
      sKeys.put(31, "purchaseOrderViewModel");
      sKeys.put(32, "quantityColor");
      sKeys.put(33, "saveCallback");
      sKeys.put(34, "saveListener");
      sKeys.put(35, "selected");
      sKeys.put(36, "selectedCustomer");
      sKeys.put(37, "status");
      sKeys.put(38, "stockTransferBottomNavigationHandler");
      sKeys.put(39, "stockTransferEntry");
      sKeys.put(40, "tax");
      sKeys.put(41, "viewModel");
    }
  }

  /**
   * This holder is the reverse of the tag checks in getDataBinder. It maps each accepted tag
   * string to its R.layout id, and it is only initialized when getLayoutId first runs. Its 41
   * entries correspond one to one with the 41 switch cases.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // These key strings must match the literals in getDataBinder exactly. If a key differed,
      // getLayoutId would still return a valid layout id for it. A view carrying that tag would
      // then be rejected with an IllegalArgumentException when it is bound.
      sKeys.put("layout/activity_customer_select_0", R.layout.activity_customer_select);
      sKeys.put("layout/activity_point_of_sale_select_0", R.layout.activity_point_of_sale_select);
      sKeys.put("layout/activity_product_label_0", R.layout.activity_product_label);
      sKeys.put("layout/activity_product_other_pos_0", R.layout.activity_product_other_pos);
      sKeys.put("layout/activity_product_reports_0", R.layout.activity_product_reports);
      sKeys.put("layout/activity_select_product_0", R.layout.activity_select_product);
      sKeys.put("layout/activity_stock_transfer_delivery_details_0", R.layout.activity_stock_transfer_delivery_details);
      sKeys.put("layout/activity_stock_transfer_document_details_0", R.layout.activity_stock_transfer_document_details);
      sKeys.put("layout/activity_stock_transfer_edit_0", R.layout.activity_stock_transfer_edit);
      sKeys.put("layout/activity_sum_up_integration_0", R.layout.activity_sum_up_integration);
      sKeys.put("layout/currency_list_row_0", R.layout.currency_list_row);
      sKeys.put("layout/currency_picker_dialog_fragment_0", R.layout.currency_picker_dialog_fragment);
      sKeys.put("layout/customer_item_layout_0", R.layout.customer_item_layout);
      sKeys.put("layout/customer_list_row_0", R.layout.customer_list_row);
      sKeys.put("layout/fragment_customer_0", R.layout.fragment_customer);
      sKeys.put("layout/fragment_ecommerce_0", R.layout.fragment_ecommerce);
      sKeys.put("layout/fragment_lot_number_detail_0", R.layout.fragment_lot_number_detail);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_lot_number_0", R.layout.fragment_product_lot_number);
      sKeys.put("layout/fragment_product_quantity_dialog_0", R.layout.fragment_product_quantity_dialog);
      sKeys.put("layout/fragment_purchase_order_detail_0", R.layout.fragment_purchase_order_detail);
      sKeys.put("layout/fragment_stock_transfer_entry_dialog_0", R.layout.fragment_stock_transfer_entry_dialog);
      sKeys.put("layout/keypad_fragment_0", R.layout.keypad_fragment);
      sKeys.put("layout/lot_number_fragment_0", R.layout.lot_number_fragment);
      sKeys.put("layout/lot_number_item_layout_0", R.layout.lot_number_item_layout);
      sKeys.put("layout/point_of_sale_item_layout_0", R.layout.point_of_sale_item_layout);
      sKeys.put("layout/product_item_layout_0", R.layout.product_item_layout);
      sKeys.put("layout/product_other_pos_list_row_0", R.layout.product_other_pos_list_row);
      sKeys.put("layout/product_select_filter_dialog_0", R.layout.product_select_filter_dialog);
      sKeys.put("layout/product_select_fragment_0", R.layout.product_select_fragment);
      sKeys.put("layout/product_select_grid_adapter_0", R.layout.product_select_grid_adapter);
      sKeys.put("layout/product_select_row_adapter_0", R.layout.product_select_row_adapter);
      sKeys.put("layout/product_selectable_adapter_0", R.layout.product_selectable_adapter);
      sKeys.put("layout/purchase_order_delivery_address_fragment_0", R.layout.purchase_order_delivery_address_fragment);
      sKeys.put("layout/purchase_order_detail_data_0", R.layout.purchase_order_detail_data);
      sKeys.put("layout/purchase_order_entry_dialog_0", R.layout.purchase_order_entry_dialog);
      sKeys.put("layout/purchase_order_entry_row_0", R.layout.purchase_order_entry_row);
      sKeys.put("layout/purchase_order_send_email_dialog_0", R.layout.purchase_order_send_email_dialog);
      sKeys.put("layout/stock_transfer_entry_item_layout_0", R.layout.stock_transfer_entry_item_layout);
      sKeys.put("layout/tax_list_row_0", R.layout.tax_list_row);
      sKeys.put("layout/tax_picker_dialog_fragment_0", R.layout.tax_picker_dialog_fragment);
    }
  }
}
