/*
 * Lets the user view and edit the public shop module's enabled state and the point of sale's site
 * name, and opens related web pages. onCreateView inflates the data-bound layout, gives it the
 * view model and wires the listeners. onViewCreated adds a save menu item that shares saveSiteName
 * with the save button. The loading flag keeps the switch's first, binding-driven change from
 * being saved.
 */
package com.zalvario.wama.view.ui.ecommerce

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.zalvario.wama.R
import com.zalvario.wama.databinding.FragmentEcommerceBinding
import com.zalvario.wama.model.enumeration.PropertyType
import com.zalvario.wama.repository.PointOfSaleRepository
import com.zalvario.wama.repository.PreferencesRepository
import com.zalvario.wama.service.ServiceLocator
import com.zalvario.wama.utility.SnackbarUtil
import com.zalvario.wama.utility.hardware.KeyboardUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Show ecommerce information
 */
class EcommerceFragment : Fragment() {
    private lateinit var binding: FragmentEcommerceBinding
    /**
     * Created lazily on first access, so the two repositories come from the service locator and
     * are cast when the fragment first touches the view model.
     */
    private val ecommerceViewModel: EcommerceViewModel by viewModels {
        EcommerceViewModelFactory(requireActivity().application,
            ServiceLocator.getService("PreferencesRepository") as PreferencesRepository,
            ServiceLocator.getService("PointOfSaleRepository") as PointOfSaleRepository)
    }

    /**
     * Starts true and is cleared by the first switch change, after which every change is saved.
     */
    private val loading = AtomicBoolean(true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ecommerce, container, false)
        binding.viewModel = ecommerceViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.ecommerceLink.setOnClickListener {
            viewWebsite(binding.ecommerceLink.text.toString())
        }

        binding.ecommerceAllSettings.setOnClickListener {
            viewWebsite("https://web.shop-portal.example/#/modules/module-public-shop-settings")
        }

        // Example: the stored value is true, so binding checks the switch, loading goes from true
        // to false and nothing is saved; a later uncheck finds loading false and saves "false".
        binding.ecommerceEnabled.setOnCheckedChangeListener { _, isChecked ->
            val preferencesDto = ecommerceViewModel.modules.value?.get("MODULE_PUBLIC_SHOP")
            // Turning the switch on while the module reads false always saves, and clears loading
            // so later changes also save.
            if (preferencesDto?.valueBoolean == false && isChecked) {
                loading.set(false)
                saveEnabledState(isChecked)
            } else {
                // The first change comes from the initial binding and is not saved
                if (!loading.compareAndSet(true, false)) {
                    saveEnabledState(isChecked)
                }
            }
        }

        binding.ecommerceLink.paintFlags = binding.ecommerceLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.saveActionButton.setOnClickListener {
            saveSiteName()
        }

        return binding.root
    }

    private fun saveEnabledState(isChecked: Boolean) {
        val preferencesDto = ecommerceViewModel.modules.value?.get("MODULE_PUBLIC_SHOP")
        preferencesDto?.propertyType = PropertyType.BOOLEAN
        preferencesDto?.value = isChecked.toString()
        // A null result from save is treated as failure and shows the network error snackbar;
        // anything else shows success.
        if (ecommerceViewModel.preferencesRepository.save(context, preferencesDto) == null) {
            SnackbarUtil.makeError(binding.clayout, context, context?.getString(R.string.error_network_unknown), -1, false, null).show()
        } else {
            SnackbarUtil.makeSuccess(binding.clayout, context, context?.getString(R.string.save_success), 0, false, null).show()
        }
    }

    private fun saveSiteName() {
        // An empty code is sent as null rather than as an empty string.
        if (ecommerceViewModel.pointOfSale.value?.code == "") {
            ecommerceViewModel.pointOfSale.value?.code = null
        }
        // The observer is tied to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered. A null result shows nothing here.
        ecommerceViewModel.pointOfSaleRepository.savePointOfSale(context, binding.clayout, ecommerceViewModel.pointOfSale.value).observe(viewLifecycleOwner) {
            if (it != null) {
                // postValue pushes the saved point of sale into the view model, so the bound
                // layout shows what the repository returned.
                ecommerceViewModel.pointOfSale.postValue(it)
                SnackbarUtil.makeSuccess(binding.clayout, context, context?.getString(R.string.save_success), 0, false, null).show()

                //Hide keyboard
                KeyboardUtil.closeKeyboard(activity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val menuHost: MenuHost = requireActivity()
        // Bound to viewLifecycleOwner at RESUMED, so the save item shows only while the fragment
        // is resumed and is removed with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_save, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_save -> {
                        saveSiteName()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW for it.
     */
    private fun viewWebsite(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }
}
