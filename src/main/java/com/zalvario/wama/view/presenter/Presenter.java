/*
 * Forwards each user action of a stock-transfer screen one-to-one to the View it was built with,
 * keeping no state besides that reference. The nested View interface is what the screen
 * implements, so product selection, document and delivery navigation, the destination sheet and
 * saving all run in that implementation, not here.
 */
package com.zalvario.wama.view.presenter;

import com.zalvario.wama.model.StockTransferEntry;
import com.google.common.base.Preconditions;

import java.util.Set;

public class Presenter {

    View                    view;

    public Presenter(View taskDetailView){
        // Rejects a null View with a NullPointerException at construction, so every relay method
        // can call view without a check.
        view = Preconditions.checkNotNull(taskDetailView, "taskDetailView cannot be null!");
    }

    public void addProductClick(Set<StockTransferEntry> stockTransferEntries){
        view.navigateToSelectProductActivity(stockTransferEntries);
    }

    public void viewAll() {
        view.viewAll();
    }

    public void addDocumentDetailsClick() {
        view.navigateToStockTransferDocumentDetailsActivity();
    }

    public void addDeliveryDetailsClick() {
        view.navigateToStockTransferDeliveryDetailsActivity();
    }

    public void addDestinationClick() {
        view.openDestinationBottomSheet();
    }

    public void saveStockTransfer() {
        view.saveStockTransfer();
    }

    public interface View{

        void navigateToSelectProductActivity(Set<StockTransferEntry> stockTransferEntries);

        void viewAll();

        void navigateToStockTransferDocumentDetailsActivity();

        void navigateToStockTransferDeliveryDetailsActivity();

        void openDestinationBottomSheet();

        void saveStockTransfer();

    }
}
