/*
 * Lets the user set up barcode labels for one product and download them as a PDF from the server.
 * The product comes from the launching intent's "product" extra, and label options live in a
 * ProductLabelDTO held by ProductLabelViewModel and bound to the layout, while the label count
 * comes from the numLabels spinner. The download button calls download(), which checks external
 * storage permission. When it is granted it builds a file name and query URL, logs an analytics
 * event and hands both to DownloadUtil; otherwise it requests the permission and runs the same
 * check again when the result with request code 9 comes back.
 */
package com.zalvario.wama.view.ui.product.label;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zalvario.wama.R;
import com.zalvario.wama.databinding.ActivityProductLabelBinding;
import com.zalvario.wama.dto.ProductLabelDTO;
import com.zalvario.wama.model.Product;
import com.zalvario.wama.utility.DownloadUtil;
import com.zalvario.wama.utility.MarshmallowPermission;
import com.zalvario.wama.utility.ServerUtils;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.zalvario.wama.view.ui.listener.DownloadClickListener;
import com.zalvario.wama.view.ui.product.label.viewmodel.ProductLabelViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductLabelActivity extends AppCompatActivity implements DownloadClickListener {

    private ActivityProductLabelBinding mBinding;
    private ProductLabelViewModel viewModel;
    private Product product;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_label);

        mBinding.setLifecycleOwner(this);

        setSupportActionBar(mBinding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Puts the download icon at the start of the button text; the zeros mean no drawable on
        // the other sides.
        mBinding.downloadButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_file_download_grey, 0, 0, 0);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        viewModel = ViewModelProviders.of(this).get(ProductLabelViewModel.class);
        // The view model outlives configuration changes such as rotation, so a new empty DTO is
        // set only when none exists yet and earlier choices are kept.
        if (viewModel.getProductLabelDTO().getValue() == null) {
            viewModel.setProductLabelDTO(new ProductLabelDTO());
        }

        mBinding.setViewModel(viewModel);
        mBinding.setDownloadClickListener(this);

        // The calling screen must pass a Product under "product"; without one the activity
        // finishes.
        product = getIntent().getParcelableExtra("product");
        if (product == null) {
            // no product passed in the intent
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                comeback();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // close keyboard and go back
    private void comeback() {
        KeyboardUtil.closeKeyboard(ProductLabelActivity.this);
        onBackPressed();
    }

    private void checkPermissionsAndDownloadBarcode() {
        MarshmallowPermission permission = new MarshmallowPermission(ProductLabelActivity.this);
        if (permission.checkPermissionForExternalStorage()) {
            // Timestamp down to the second, so downloads made in different seconds get distinct
            // file names.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
            String date = sdf.format(new Date());


            // Barcode and name are joined with no separator and only spaces are stripped from the
            // name, e.g. barcode 123 and name "Red Mug" give WAMABarcode_123RedMug_ followed by
            // the timestamp and ".pdf"; a null name adds nothing.
            String fileName = "WAMABarcode_" + product.getBarcode() + (product.getName() != null ? product.getName().trim().replace(" ","") : "") +
                    "_" + date + ".pdf";

            // Booleans are appended as true or false, e.g. id 42 with 10 labels gives
            // /api/products/42/PDFBarcode?numLabels=10&showCode=true&showName=false and so on
            // after the server URL.
            String url = ServerUtils.getServerUrl(ProductLabelActivity.this) +
                    "/api/products/" + product.getId() + "/PDFBarcode?numLabels=" +
                    mBinding.numLabels.getSelectedItem().toString() +
                    "&showCode=" + viewModel.getProductLabelDTO().getValue().isShowProductCode() +
                    "&showName=" + viewModel.getProductLabelDTO().getValue().isShowProductName() +
                    "&showPrice=" + viewModel.getProductLabelDTO().getValue().isShowProductPrice() +
                    "&onOffer=" + viewModel.getProductLabelDTO().getValue().isOnOffer() +
                    "&showBorder=" + viewModel.getProductLabelDTO().getValue().isShowBorders();

            // analytics
            Bundle params = new Bundle();
            // Records each PDF download as a "download_barcode_pdf" analytics event with content
            // type pdf.
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "pdf");
            mFirebaseAnalytics.logEvent("download_barcode_pdf", params);

            // Passes the layout root, file name, a download title and the built URL to the
            // download helper.
            DownloadUtil.downloadData(
                    mBinding.clayout,
                    fileName,
                    "WAMA Barcode PDF Download",
                    url
            );
        } else {
            // We do not have this permission. Let's ask the user
            permission.requestPermissionForExternalStorage(9);
        }
    }

    @Override
    public void download() {
        // The download button's click is routed through the permission check so no download starts
        // without storage permission.
        checkPermissionsAndDownloadBarcode();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        // Only request code 9, the one passed to requestPermissionForExternalStorage above, is
        // handled; grantResults is not read because the check itself queries the current
        // permission state.
        if (requestCode == 9) {
            checkPermissionsAndDownloadBarcode();
        }
    }
}
