/*
 * Shows one purchase order for viewing and editing, with its entry list and a bottom-sheet menu to
 * release, close, cancel, delete, download as PDF or email it. Data flows through the view model's
 * purchaseOrder LiveData: repository results, child-screen results and entry dialogs post an
 * order, and subscribeUi reacts by refreshing the list, the bottom-sheet buttons and the title.
 * The editMode LiveData keeps the bottom sheet and the options menu closed while editing is on.
 * Every repository call gets the view model's isLoading and error LiveData, and errors come back
 * as a snackbar whose retry saves again. The bottom-sheet views are looked up in onCreateView
 * before their listeners are attached, so those lateinit fields exist before any handler can run.
 */
package com.zalvario.wama.view.purchaseOrder.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.zalvario.wama.R
import com.zalvario.wama.databinding.FragmentPurchaseOrderDetailBinding
import com.zalvario.wama.model.ProductDTO
import com.zalvario.wama.model.PurchaseOrder
import com.zalvario.wama.model.PurchaseOrderEntry
import com.zalvario.wama.model.PurchaseOrderStatus
import com.zalvario.wama.repository.PurchaseOrderRepository
import com.zalvario.wama.service.ServiceLocator
import com.zalvario.wama.utility.Constants
import com.zalvario.wama.utility.DownloadUtil
import com.zalvario.wama.utility.MarshmallowPermission
import com.zalvario.wama.utility.ServerUtils
import com.zalvario.wama.utility.SnackbarUtil
import com.zalvario.wama.utility.hardware.KeyboardUtil
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler
import com.zalvario.wama.utility.network.error.customHandler.CustomParameterizedExceptionHandler
import com.zalvario.wama.view.DividerItemDecoration
import com.zalvario.wama.view.adapter.PurchaseOrderEntryAdapter
import com.zalvario.wama.view.contract.ProductSelectActivityResultContract
import com.zalvario.wama.view.purchaseOrder.OnMenuOpenListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the listener for the entry dialog (saveEntry, removeEntry), the send-email dialog
 * (sendEmail) and menu-open events, so those dialogs change the order shown here.
 */
class PurchaseOrderDetailFragment : Fragment(), PurchaseOrderEntryDialog.PurchaseOrderEntryDialogListener, OnMenuOpenListener, PurchaseOrderSendEmailDialog.PurchaseOrderSendEmailDialogListener { 


    private lateinit var binding: FragmentPurchaseOrderDetailBinding

    /**
     * Built lazily on first access, which happens when the binding is given the view model in
     * onCreateView. requireArguments throws when the fragment has no arguments, and getLong gives
     * 0 when "purchaseOrderId" is absent. The service lookup must return a
     * PurchaseOrderRepository, or the cast throws.
     */
    private val purchaseOrderViewModel: PurchaseOrderDetailViewModel by viewModels {
        PurchaseOrderDetailViewModelFactory(requireActivity().application, ServiceLocator.getService("PurchaseOrderRepository") as PurchaseOrderRepository, requireArguments().getLong("purchaseOrderId"))
    }

    /**
     * Holds whichever snackbar was made last, by the error observer or the edit-mode observer;
     * savePurchaseOrder hides it when a save result arrives.
     */
    private lateinit var snackbar : Snackbar

    private lateinit var adapter: PurchaseOrderEntryAdapter

    /**
     * The bottom sheet and its row views are created and looked up in onCreateView, and their
     * visibility is set by showHideBottomBarButtons.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var deleteButton: ViewGroup
    private lateinit var sentButton: ViewGroup
    private lateinit var closeButton: ViewGroup
    private lateinit var downloadPdfButton: ViewGroup
    private lateinit var cancelButton : ViewGroup
    private lateinit var sendViaEmailButton : ViewGroup


    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, as the Activity Result API requires. The chosen products, possibly null, go to
     * updatePurchaseOrder.
     */
    val productSelectForResult : ActivityResultLauncher<ArrayList<ProductDTO>>
            = registerForActivityResult(ProductSelectActivityResultContract(), ActivityResultCallback {
        results -> updatePurchaseOrder(results)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPurchaseOrderDetailBinding.inflate(inflater, container, false)

        binding.setViewModel(purchaseOrderViewModel)
        // Without a lifecycle owner the layout's LiveData bindings would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.callback =
            object : Callback {
                // Opens the data editor on top of this screen, with a back-stack entry so Back
                // returns here. The listener registered below under "purchaseOrderItem" posts any
                // order sent back under that key.
                override fun editData() {
                    val args = Bundle()
                    args.putParcelable("purchaseOrderItem", purchaseOrderViewModel.purchaseOrder.value)

                    val fragmentManager = requireActivity().supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.container, PurchaseOrderDetailDataFragment.newInstance(args) )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }

                override fun editMode() {
                    purchaseOrderViewModel.editMode.postValue(true)
                }

                // Requires a non-null order, because the non-null assertion throws otherwise.
                override fun save(purchaseOrder: PurchaseOrder?) {
                    savePurchaseOrder(purchaseOrder!!)
                }

                override fun editDeliveryAddress(purchaseOrder: PurchaseOrder?) {
                    val args = Bundle()
                    args.putParcelable("purchaseOrderItem", purchaseOrder)

                    val fragmentManager = requireActivity().supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.container, PurchaseOrderDeliveryAddressFragment.newInstance(args))
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }

                override fun openMenu() {
                    onMenuOpened()
                }

                // The picker starts with the products already on the order. Entries without a
                // product are dropped, and a missing order gives an empty list.
                override fun addProducts() {
                    val selectedProducts = purchaseOrderViewModel.purchaseOrder.value?.orderEntries?.mapNotNull { it.product }?.toCollection(ArrayList()) ?: arrayListOf()
                    productSelectForResult.launch(selectedProducts)
                }
            }

        adapter = PurchaseOrderEntryAdapter(this, purchaseOrderViewModel)
        binding.entriesList.adapter = adapter
        binding.entriesList.addItemDecoration(DividerItemDecoration(binding.entriesList.context, LinearLayout.VERTICAL))

        subscribeUi()

        // Each non-null error becomes a snackbar, and its retry saves the current order again.
        purchaseOrderViewModel.error.observe(
            viewLifecycleOwner
        ) { error ->
            error?.let {
                snackbar = GenericNetworkErrorHandler.handleError(
                    it,
                    null,
                    binding.purchaseOrderDetail,
                    activity,
                    CustomParameterizedExceptionHandler()
                )

                snackbar.setAction(R.string.snackbar_retry) {
                    snackbar.dismiss()
                    savePurchaseOrder(purchaseOrderViewModel.purchaseOrder.value!!)
                }
                snackbar.show()
            }
        }

        // A null order posted here is ignored by the subscribeUi observer.
        setFragmentResultListener("purchaseOrderItem") { _, bundle ->
            val result = bundle.getParcelable<PurchaseOrder>("purchaseOrderItem")
            purchaseOrderViewModel.purchaseOrder.postValue(result)
        }
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
        val toolbar = binding.toolbar
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //Bottom Sheet
        val dialogView = layoutInflater.inflate(R.layout.purchase_order_bottom_sheet, null)
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(dialogView)

        // The bottom-sheet layout must contain all six ids, or the non-null assertions throw.
        sentButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.sent)!!
        closeButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.close)!!
        downloadPdfButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.downloadPDF)!!
        sendViaEmailButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.sendViaEmail)!!
        cancelButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.cancel)!!
        deleteButton = bottomSheetDialog.findViewById<ViewGroup>(R.id.delete)!!
        addBottomDialogListeners()

        return binding.root
    }

    private fun addBottomDialogListeners() {
        // Cancelling asks for confirmation, and only "yes" sends CANCELLED.
        cancelButton.setOnClickListener {
            if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
            val cancelConfirmationMsg = resources.getString(R.string.purchase_order_cancel_confirmation_msg)
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.purchase_order_cancel_confirmation_title)
                .setMessage(cancelConfirmationMsg)
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.yes) { _, _ ->
                    changeStatus(Constants.PurchaseOrder.Status.CANCELLED)
                }.show()
        }
        // Releasing is sent at once, with no confirmation.
        sentButton.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
            changeStatus(Constants.PurchaseOrder.Status.RELEASED)
        }

        closeButton.setOnClickListener {
            closeOrder()
        }

        // Deletion is confirmed first. The repository's LiveData emits true on success, and the
        // whole host activity is then finished rather than only this fragment popped.
        deleteButton.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
            val deleteConfirmationMsg = resources.getString(R.string.purchase_order_delete_confirmation_msg)
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.purchase_order_delete_confirmation_title)
                .setMessage(deleteConfirmationMsg)
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.yes) { _, _ ->
                    purchaseOrderViewModel.purchaseOrderRepository.delete(requireContext(), purchaseOrderViewModel.purchaseOrder.value?.id, purchaseOrderViewModel.isLoading, purchaseOrderViewModel.error)
                        .observe(viewLifecycleOwner) {
                        if (it) {
                            this@PurchaseOrderDetailFragment.requireActivity().finish()
                        }
                    }
                }.show()
        }
        downloadPdfButton.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
            exportPdf() }

        // The dialog gets the current order and this fragment as its listener, so its result comes
        // back through sendEmail.
        sendViaEmailButton.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
            val bundle = Bundle()
            bundle.putParcelable(
                "purchaseOrderItem",
                purchaseOrderViewModel.purchaseOrder.value
            )
            val purchaseOrderSendEmailDialog: PurchaseOrderSendEmailDialog = PurchaseOrderSendEmailDialog()
            purchaseOrderSendEmailDialog.arguments = bundle
            purchaseOrderSendEmailDialog.setListener(this)
            purchaseOrderSendEmailDialog.show(requireActivity().supportFragmentManager, "fragment_purchase_order_entry")
        }
    }

    /**
     * Chooses the warning by comparing summed outstanding quantity with summed ordered quantity.
     * Example: quantities 5 and 3 with outstanding 5 and 3 give 8 == 8, so the "nothing received"
     * text is shown; outstanding 2 and 3 give 5 against 8, so the plain confirmation is shown.
     * BigDecimal == uses equals, so 8.0 and 8 differ in scale and count as unequal. An order with
     * no entries sums to ZERO on both sides and gets the "nothing received" text, and a missing
     * order or entry set gets the plain one.
     */
    private fun closeOrder(){
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
        val qntOutstanding = purchaseOrderViewModel.purchaseOrder.value?.orderEntries?.sumByBigDecimal {
            entry -> entry.quantityOutstanding }
        val qntTotal = purchaseOrderViewModel.purchaseOrder.value?.orderEntries?.sumByBigDecimal { entry -> entry.quantity }
        val dialogMsg : CharSequence = if (qntOutstanding != null && qntTotal != null && qntOutstanding == qntTotal) {
            resources.getText(R.string.purchase_order_close_no_quantity_received_msg)
        } else {
            resources.getString(R.string.purchase_order_close_confirmation_msg)
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.purchase_order_close_confirmation_title)
            .setMessage(dialogMsg)
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.yes) { _, _ ->
                changeStatus(Constants.PurchaseOrder.Status.CLOSED)
            }.show()
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    private fun subscribeUi() {
        purchaseOrderViewModel.purchaseOrder.observe(
            viewLifecycleOwner
        ) { result ->
            if (result != null) {
                // A fresh copy of the entries is submitted each time, so the adapter receives a
                // new list instance.
                result.orderEntries?.let { adapter.submitList(it.toMutableList()) }
                showHideBottomBarButtons(result)
                requireActivity().title =  result.code ?: getString(R.string.purchase_order_new)
                // An order without an id has not been saved yet, so it opens straight in edit
                // mode.
                if (result.id == null) {
                    purchaseOrderViewModel.editMode.postValue(true)
                }
            }
        }
        // When edit mode turns on, an indefinite snackbar offers to leave it. Every change rebinds
        // all rows, because the adapter reads edit state from the view model.
        purchaseOrderViewModel.editMode.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                snackbar = Snackbar.make(binding.purchaseOrderDetail, R.string.edit_mode_enabled, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(resources.getString(R.string.product_detail_edit_cancel_button)) {
                    purchaseOrderViewModel.editMode.postValue(false)
                    snackbar.dismiss()
                }.show()
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the status-listed cases change the release and close rows. The download and cancel rows
     * are only ever set to GONE here, so once hidden they stay hidden while this view exists, and
     * the delete and email rows are never changed. Example: RELEASED shows close and hides
     * release; CANCELLED hides release, close and cancel.
     */
    private fun showHideBottomBarButtons(purchaseOrder : PurchaseOrder?) {
        if (purchaseOrder == null) return
        if (purchaseOrder.id == null) {
            downloadPdfButton.visibility = View.GONE
        }
        when (purchaseOrder.status) {
            Constants.PurchaseOrder.Status.NEW -> {
                closeButton.visibility = View.GONE
                sentButton.visibility = View.VISIBLE
            }
            Constants.PurchaseOrder.Status.RELEASED -> {
                sentButton.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            Constants.PurchaseOrder.Status.RECEIVED -> {
                sentButton.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            Constants.PurchaseOrder.Status.CLOSED -> {
                sentButton.visibility = View.GONE
                closeButton.visibility = View.GONE
            }
            Constants.PurchaseOrder.Status.CANCELLED -> {
                sentButton.visibility = View.GONE
                closeButton.visibility = View.GONE
                cancelButton.visibility = View.GONE
            }
        }
    }

    /**
     * Passes the nullable context rather than requireContext. When the saved order comes back, it
     * replaces the shown order, edit mode ends and the edit snackbar is hidden.
     */
    private fun savePurchaseOrder(purchaseOrder: PurchaseOrder) {
        purchaseOrderViewModel.purchaseOrderRepository.save(context, purchaseOrder, purchaseOrderViewModel.isLoading, purchaseOrderViewModel.error).observe(viewLifecycleOwner
        ) { result ->
            purchaseOrderViewModel.purchaseOrder.postValue(result)
            purchaseOrderViewModel.editMode.postValue(false)
            SnackbarUtil.hideSnackBar(snackbar)
        }
    }

    /**
     * The order returned by the repository is posted, so subscribeUi updates the title and the
     * buttons for the new status.
     */
    private fun changeStatus(purchaseOrderStatus: PurchaseOrderStatus) {
        purchaseOrderViewModel.purchaseOrderRepository.changeStatus(requireContext(), purchaseOrderViewModel.purchaseOrder.value?.id, purchaseOrderStatus, purchaseOrderViewModel.isLoading, purchaseOrderViewModel.error)
            .observe(viewLifecycleOwner) {
                purchaseOrderViewModel.purchaseOrder.postValue(it)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The toolbar's up arrow acts like Back, after the keyboard is closed.
            android.R.id.home -> {
                goBack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing when there is no order or no entry collection, or when the picker returned
     * null. Each picked product becomes an entry with quantity 1 and its last purchase price.
     * apply clears the id on that same price object, so the product's own lastPurchasePrice is
     * changed in place.
     */
    private fun updatePurchaseOrder(productDTOs: ArrayList<ProductDTO>?) {
        val currentEntries = purchaseOrderViewModel.purchaseOrder.value?.orderEntries ?: return
        productDTOs?.let {
            val newPurchaseOrderEntries = productDTOs.map { product ->
                PurchaseOrderEntry(
                    product = product,
                    quantity = BigDecimal.ONE,
                    price = product.lastPurchasePrice?.apply { this.id = null }
                )
            }.toSet()
            // Adding first and then removing what is not in the new set leaves only entries equal
            // to a picked product's entry, so entries whose product was deselected are dropped.
            // Equality is PurchaseOrderEntry's own.
            currentEntries.addAll(newPurchaseOrderEntries)
            currentEntries.removeIf{ !newPurchaseOrderEntries.contains(it) }
            // Reposts the same, changed order so observers rebuild the list.
            purchaseOrderViewModel.purchaseOrder.postValue(purchaseOrderViewModel.purchaseOrder.value)
        }
    }

    /**
     * Replaces the equal entry at the same index to keep its position, then stores the list as a
     * LinkedHashSet so the order holds. An entry not found (index -1) leaves the list unchanged,
     * and a missing entry set stays null.
     */
    override fun saveEntry(purchaseOrderEntry: PurchaseOrderEntry) {
        val currentEntries = (purchaseOrderViewModel.purchaseOrder.value?.orderEntries?.toMutableList())
        val index = currentEntries?.indexOf(purchaseOrderEntry)
        if (index != null) {
            if (index >= 0) {
                currentEntries.removeAt(index)
                currentEntries.add(index, purchaseOrderEntry)
            }
        }
        purchaseOrderViewModel.purchaseOrder.value?.orderEntries = currentEntries?.toCollection(LinkedHashSet())

        val value = purchaseOrderViewModel.purchaseOrder.value
        purchaseOrderViewModel.purchaseOrder.postValue(null)
        purchaseOrderViewModel.purchaseOrder.postValue(value)
    }

    /**
     * Removes the entry from the order's own collection in place, then reposts the order so the
     * list refreshes.
     */
    override fun removeEntry(purchaseOrderEntry: PurchaseOrderEntry) {
        purchaseOrderViewModel.purchaseOrder.value?.orderEntries?.remove(purchaseOrderEntry)
        purchaseOrderViewModel.purchaseOrder.postValue(purchaseOrderViewModel.purchaseOrder.value)
    }

    /**
     * Adds a new observer on each call. It inflates the menu only if, when the order is emitted,
     * the order has an id and edit mode is on.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        purchaseOrderViewModel.purchaseOrder.observe(viewLifecycleOwner) {
            if (it != null && it.id != null) {
                if (purchaseOrderViewModel.editMode.value == true) {
                    inflater.inflate(R.menu.menu_purchase_order_detail, menu)
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun goBack() {
        KeyboardUtil.closeKeyboard(requireActivity())
        requireActivity().onBackPressed()
    }

    interface Callback {
        fun editData()
        fun editMode()
        fun save(purchaseOrder: PurchaseOrder?)
        fun editDeliveryAddress(purchaseOrder: PurchaseOrder?)
        fun openMenu()
        fun addProducts()
    }

    /**
     * Closes the system options menu first, and shows the bottom sheet only when not editing.
     */
    override fun onMenuOpened() {
        requireActivity().closeOptionsMenu()
        if (purchaseOrderViewModel.editMode.value == true) {
            return
        }
        bottomSheetDialog.show()
    }

    /**
     * Without storage permission, it only requests it with request code 2, and no download starts
     * here once the permission is granted. The timestamp uses the device's default locale and time
     * zone.
     */
    private fun exportPdf(){
        val marshmallowPermission = MarshmallowPermission(activity)
        if(marshmallowPermission.checkPermissionForExternalStorage()) {
            val timeStamp: String = SimpleDateFormat("yyyy-MM-dd_HHmmss").format(Date())
            val fileName = getString(R.string.purchase_order_pdf_file_name) + timeStamp + ".pdf"
            // The URL is the configured server base, the order's id and the invoice suffix from
            // Constants.
            val url = ServerUtils.getServerUrl(context) + "/api/purchase-orders/" + purchaseOrderViewModel.purchaseOrder.value?.id + Constants.PurchaseOrder.INVOICE_PDF_URL
            DownloadUtil.downloadData(binding.purchaseOrderDetail, fileName, "Purchase Order Invoice PDF Download", url)
        } else {
            marshmallowPermission.requestPermissionForExternalStorage(2)
        }
    }

    companion object {
        /**
         * The arguments should carry a long "purchaseOrderId" for the view model factory.
         */
        fun newInstance(args: Bundle): PurchaseOrderDetailFragment {
            val fragment = PurchaseOrderDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The repository gets the cc address before the main address. The success snackbar appears
     * only when the returned order has the id of the order shown.
     */
    override fun sendEmail(email: String, ccEmail: String) {
        purchaseOrderViewModel.purchaseOrderRepository.sendEmail(requireContext(), purchaseOrderViewModel.purchaseOrder.value?.id, ccEmail, email,
            purchaseOrderViewModel.isLoading, purchaseOrderViewModel.error).observe(viewLifecycleOwner) {
            if ((it != null) && (it.id == purchaseOrderViewModel.purchaseOrder.value?.id)){
                SnackbarUtil.makeSuccess(binding.purchaseOrderDetail, requireContext(),"\u2713 " + requireContext().getString(R.string.purchase_order_email_sent), 0, false, null).show()
            }
        }
    }

    /**
     * Declared inside the fragment, so it can only be used within its scope. An empty iterable
     * gives BigDecimal.ZERO; for example, selectors giving 2.5 and 1 sum to 3.5, with scale kept
     * by add.
     */
    inline fun <T> Iterable<T>.sumByBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
        var sum = BigDecimal.ZERO
        for (element in this) {
            sum = sum.add(selector(element))
        }
        return sum
    }


}
