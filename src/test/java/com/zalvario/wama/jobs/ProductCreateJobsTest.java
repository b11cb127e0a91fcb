/*
 * Drives the product list, search and add screens end to end under Robolectric, against products
 * saved to the backend that `server` holds. Robolectric only records the intents an activity
 * starts, so each test builds the next screen itself from the recorded intent. It hands results
 * back up the chain with `receiveResult`, in the order the screens returned them. Asynchronous
 * loading is waited out with `MainLooper.idleUntil`, which polls a condition. Views are found
 * through their ids, and assertions read both on-screen text and the `ProductDTO` extras the
 * screens pass along.
 */
package com.zalvario.wama.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvario.wama.AddActivity;
import com.zalvario.wama.R;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.view.DetailImageForGridViewActivity;
import com.zalvario.wama.view.LookupGridViewActivity;
import com.zalvario.wama.view.ProductDetailActivity;
import com.zalvario.wama.view.search.ScanSearchActivity;
import com.zalvario.wama.view.search.SearchActivity;
import com.zalvario.wama.testutil.MainLooper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import backendstandin.ProductArea;

/** Searching and creating products, from the product list, against the backend stand-in. */
public class ProductCreateJobsTest extends ProductJobsBase {

    @Test
    public void searchProducts_byTextAndScannedBarcode_opensTheProduct() {
        // Of the two names, only "Banana" contains the search text "anan", so the text search
        // below must return exactly one row.
        save(product("Banana", "B2", "4006381333931", "5"));
        save(product("Cherry", "C3", "0003", "2"));
        ActivityController<Host> list = showProducts();
        shadowOf(list.get()).clickMenuItem(R.id.action_search);
        // The search menu item only records its intent; the search screen is built from that
        // intent on the next line.
        Intent searchIntent = shadowOf(list.get()).getNextStartedActivity();
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup();
        RecyclerView results = search.get().findViewById(R.id.recyclerView);

        EditText text = search.get().findViewById(R.id.productNameEdit);
        text.setText("anan");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both counts are awaited, because the adapter can hold the row before layout has created
        // its child view, which the next line reads.
        MainLooper.idleUntil(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        assertEquals("Banana", ((TextView) results.getChildAt(0).findViewById(R.id.productName)).getText().toString());

        // the scanner (a host piece) answers with a barcode
        shadowOf(search.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission granted above lets this click start the scanner for a result
        // instead of stopping at a permission request.
        search.get().findViewById(R.id.scan_button).performClick();
        Intent scan = shadowOf(search.get()).getNextStartedActivityForResult().intent;
        assertEquals(ScanSearchActivity.class.getName(), scan.getComponent().getClassName());
        // This plays the scanner's answer: RESULT_OK with "searchBarcode" set to "0003", which is
        // Cherry's barcode, so Cherry should become the only row.
        shadowOf(search.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("searchBarcode", "0003"));
        // The condition also checks the name, since Banana's row can still be shown until the
        // barcode search has landed.
        MainLooper.idleUntil(() -> results.getChildCount() == 1
                && "Cherry".equals(((TextView) results.getChildAt(0).findViewById(R.id.productName)).getText().toString()));

        // The row is opened through real touch events on the RecyclerView rather than performClick
        // on the row view.
        tap(results, results.getChildAt(0));
        Intent detail = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the picked product as a ProductDTO parcelable under
        // "product".
        assertEquals("Cherry", ((ProductDTO) detail.getParcelableExtra("product")).getName());
    }

    @Test
    public void createProduct_withFirstStockLookupImageAndGeneratedBarcode_andDuplicatesRefused() throws Exception {
        // The catalogue entry maps the barcode typed below to a name, a description and the one
        // PNG made by png().
        ProductArea.addToLookupCatalogue(server.get(), "5000112637922", "Sparkling water 1l", "Water with bubbles", png());
        ActivityController<Host> list = showProducts();
        list.get().findViewById(R.id.add_button).performClick();
        // The add screen is started for a result, and the same intent is reused later to open a
        // second add screen and to return the first one's result to the list.
        Intent addIntent = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        assertEquals(AddActivity.class.getName(), addIntent.getComponent().getClassName());
        ActivityController<AddActivity> add = Robolectric.buildActivity(AddActivity.class, addIntent).setup();
        AddActivity screen = add.get();

        // online lookup by the typed barcode: name, description, then the image grid
        ((EditText) screen.findViewById(R.id.productBarCodeEdit)).setText("5000112637922");
        // The lookup shows two dialogs in turn, and each is confirmed with its positive button
        // before the fields and the image grid are checked.
        shadowOf(screen).clickMenuItem(R.id.action_search_text_image_by_barcode);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The always-true condition only lets queued main-thread work run, so the second dialog
        // exists before it is read.
        MainLooper.idleUntil(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> true);
        assertEquals("Sparkling water 1l", text(screen, R.id.productNameEdit));
        assertEquals("Water with bubbles", text(screen, R.id.productDescriptionEdit));
        Intent gridIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<LookupGridViewActivity> grid = Robolectric.buildActivity(LookupGridViewActivity.class, gridIntent).setup();
        GridView images = grid.get().findViewById(R.id.gridView);
        // The grid should show exactly the one catalogue image.
        MainLooper.idleUntil(() -> images.getAdapter().getCount() == 1);
        images.performItemClick(null, 0, 0);
        Intent detailIntent = shadowOf(grid.get()).getNextStartedActivityForResult().intent;
        ActivityController<DetailImageForGridViewActivity> detail = Robolectric.buildActivity(DetailImageForGridViewActivity.class, detailIntent).setup();
        detail.get().findViewById(R.id.confirm_button).performClick();
        // Results travel back one screen at a time: the image detail's result goes to the grid,
        // then the grid's result goes to the add screen on the next line.
        shadowOf(grid.get()).receiveResult(detailIntent, shadowOf(detail.get()).getResultCode(), shadowOf(detail.get()).getResultIntent());
        shadowOf(screen).receiveResult(gridIntent, shadowOf(grid.get()).getResultCode(), shadowOf(grid.get()).getResultIntent());

        // a generated barcode replaces the typed one; code and a first stock of 4
        screen.findViewById(R.id.generateBarcode).performClick();
        // The generated barcode replaces the typed 5000112637922 and is waited for as exactly
        // thirteen digits.
        MainLooper.idleUntil(() -> text(screen, R.id.productBarCodeEdit).matches("\\d{13}"));
        String barcode = text(screen, R.id.productBarCodeEdit);
        ((EditText) screen.findViewById(R.id.productCodeEdit)).setText("W1");
        ((EditText) screen.findViewById(R.id.productQuantityEdit)).setText("4");
        screen.findViewById(R.id.save_action_button).performClick();
        // Saving ends with the add screen finishing, and only then is its result intent read.
        MainLooper.idleUntil(screen::isFinishing);
        ProductDTO saved = shadowOf(screen).getResultIntent().getParcelableExtra("product");
        assertEquals("Sparkling water 1l", saved.getName());
        assertEquals(barcode, saved.getBarcode());
        // compareTo ignores scale, so a stored 4.00 still equals 4, where BigDecimal.equals would
        // fail.
        assertEquals(0, new BigDecimal(4).compareTo(saved.getQuantity()));
        assertNotNull(saved.getPhoto());
        // The list only sees the new product once the add screen's result is delivered to it.
        shadowOf(list.get()).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitForNames(list, "Sparkling water 1l");

        // the same barcode again: the warning ProductCreationErrorHandler shows
        ActivityController<AddActivity> again = Robolectric.buildActivity(AddActivity.class, addIntent).setup();
        ((EditText) again.get().findViewById(R.id.productNameEdit)).setText("Other water");
        ((EditText) again.get().findViewById(R.id.productBarCodeEdit)).setText(barcode);
        // The barcode is the one just saved, so saving must be refused with the duplicated-barcode
        // snackbar.
        again.get().findViewById(R.id.save_action_button).performClick();
        // snackbarText returns null until a snackbar is showing.
        MainLooper.idleUntil(() -> snackbarText(again.get()) != null);
        assertEquals(again.get().getString(R.string.error_duplicated_barcode), snackbarText(again.get()));
        ((EditText) again.get().findViewById(R.id.productBarCodeEdit)).setText("1234");
        ((EditText) again.get().findViewById(R.id.productCodeEdit)).setText("W1");
        // The barcode is now new, but code W1 repeats the first product's code, so this save must
        // fail with the duplicated-code warning.
        again.get().findViewById(R.id.save_action_button).performClick();
        // The wait compares the exact text, because the earlier barcode warning may still be
        // showing.
        MainLooper.idleUntil(() -> again.get().getString(R.string.error_duplicated_code).equals(snackbarText(again.get())));
        // A refused save leaves the add screen open.
        assertTrue(!again.get().isFinishing());
    }

    // ---- helpers

    static String text(Activity activity, int id) {
        // The cast to TextView also accepts EditText, which is a subclass.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String snackbarText(Activity activity) {
        // The search starts from the window's root view rather than the content view, so a
        // snackbar attached anywhere in the window is found; the method returns null when there is
        // none.
        View root = activity.findViewById(android.R.id.content);
        TextView text = root.getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static void tap(RecyclerView list, View child) {
        // The touch goes to the child's centre; for example, a child at left 0 with width 1080
        // gives x = 540.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and then UP 50 ms later at the same point, well under the long-press timeout, reads
        // as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        MainLooper.idleUntil(() -> true);
    }

    static byte[] png() {
        // A 40×40 bitmap filled with one colour, compressed losslessly as PNG, so the quality
        // value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2196F3);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
