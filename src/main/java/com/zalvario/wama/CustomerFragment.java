/*
 * Shows a paged list of customers, opens a detail screen to create or edit one, and deletes a
 * multi-selected group. onCreateView inflates the binding and creates the repository.
 * onActivityCreated then wires the activity-scoped view model, the adapter and observers that push
 * pages into the adapter and show load errors. Selection state lives in the adapter. Taps and
 * selections change it, then invalidate the options menu, so onCreateOptionsMenu and
 * changeActionBarColor rebuild the toolbar from it. Deletion runs through the repository callback,
 * which clears the selection and refreshes the list.
 */
package com.zalvario.wama;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvario.wama.databinding.FragmentCustomerBinding;
import com.zalvario.wama.exception.ActivityNotValidException;
import com.zalvario.wama.model.Customer;
import com.zalvario.wama.repository.CustomerRepository;
import com.zalvario.wama.service.Callback;
import com.zalvario.wama.utility.network.error.GenericNetworkErrorHandler;
import com.zalvario.wama.view.CustomerAdapter;
import com.zalvario.wama.view.CustomerDetailActivity;
import com.zalvario.wama.view.DividerItemDecoration;
import com.zalvario.wama.view.ui.customer.CustomerClickListener;
import com.zalvario.wama.view.ui.customer.CustomerNewListener;
import com.zalvario.wama.view.ui.customer.CustomerSelectListener;
import com.zalvario.wama.viewModel.CustomerListViewModel;
import com.zalvario.wama.viewModel.CustomerViewModelFactory;

import java.util.ArrayList;

/**
 * A fragment class that displays the list of customers.
 */
public class CustomerFragment extends Fragment implements CustomerNewListener {
    /**
     * Scoped to the host activity in onActivityCreated, so it outlives this fragment's view and is
     * shared with anything else asking for it from the same activity.
     */
    private CustomerListViewModel customerListViewModel;
    private FragmentCustomerBinding binding;

    /**
     * Null until onActivityCreated runs, which is why the menu and action bar code check it before
     * use.
     */
    private CustomerAdapter adapter;

    private CustomerRepository customerRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        // Gives the layout this fragment as its CustomerNewListener, so bindings there can reach
        // add().
        binding.setCustomerNewListener(this);

        //Change FAB button color programmatically
        binding.customerFAB.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.button_color_normal));

        // Inform the system that this fragment wants to add menu items
        setHasOptionsMenu(true);

        //Customer Repository
        customerRepository = new CustomerRepository();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The factory supplies the Application, and the activity scope keeps the same instance
        // across configuration changes.
        customerListViewModel = ViewModelProviders.of(getActivity(), new CustomerViewModelFactory(getActivity().getApplication())).get(CustomerListViewModel.class);
        adapter = new CustomerAdapter(customerClickListener, customerSelectListener, getActivity());

        // Tells the RecyclerView its own size does not depend on adapter contents, so item changes
        // skip a full relayout.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 = vertical orientation
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        binding.recyclerView.setAdapter(adapter);
        binding.setViewModel(customerListViewModel);

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // not duplicated when a new view is created.
        customerListViewModel.getCustomers().observe(getViewLifecycleOwner(), new Observer<PagedList<Customer>>() {
            @Override
            public void onChanged(PagedList<Customer> customers) {
                adapter.submitList(customers);
            }
        });

        // A failed page load shows the error with a retry that reloads the list.
        customerListViewModel.getError().observe(getViewLifecycleOwner(), failed -> {
            try {
                // handleError builds a snackbar on the coordinator layout, and the retry action
                // reloads through onRefresh. If it throws ActivityNotValidException, the error is
                // only logged.
                GenericNetworkErrorHandler.handleError(failed, null, binding.customerCoordinatorLayout, getContext(), null)
                        .setAction(R.string.snackbar_retry, v -> customerListViewModel.onRefresh()).show();
            } catch (ActivityNotValidException e) {
                Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Runs again after each invalidateOptionsMenu. In selection mode the normal items are
        // cleared and replaced with the selection menu over a white bar, and otherwise the primary
        // color is restored.
        if (adapter != null && adapter.isSelectionMode()) {
            menu.clear();
            getActivity().getMenuInflater().inflate(R.menu.menu_product_fragment_select, menu);
            changeActionBarColor(new ColorDrawable(Color.WHITE));
        } else
            changeActionBarColor(new ColorDrawable(getResources().getColor(R.color.primary)));

        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made in CustomerDetailActivity
        // when the user returns.
        customerListViewModel.onRefresh();
    }

    @Override
    public void add() {
        // Ignores the request unless the fragment is at least STARTED, so no activity is launched
        // from a stopped fragment.
        if (this.getLifecycle()
                .getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            Intent i = new Intent(getActivity(), CustomerDetailActivity.class);
            // A "create" action with no "customer" extra distinguishes creating from editing in
            // the detail screen.
            i.putExtra("action", "create");
            startActivity(i);

        }
    }

    /**
     * Outside selection mode a tap opens the customer's details. Once selection mode is on, a tap
     * adds that customer to the selection and redraws the list instead.
     */
    private final CustomerClickListener customerClickListener = customer -> {
        if (this.getLifecycle()
                .getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            if (!adapter.isSelectionMode()) {
                Intent i = new Intent(getActivity(), CustomerDetailActivity.class);
                i.putExtra("customer", customer);
                startActivity(i);
            } else {
                //Update Toolbar
                getActivity().invalidateOptionsMenu();
                adapter.addSelection(customer);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Adds the customer to the selection, which is how selection mode is entered. It returns true
     * whether or not the fragment was started, so the interaction is always consumed.
     */
    private final CustomerSelectListener customerSelectListener = customer -> {
        if (this.getLifecycle()
                .getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            //Update Toolbar
            getActivity().invalidateOptionsMenu();
            adapter.addSelection(customer);
            adapter.notifyItemChanged(adapter.getItemPosition(customer));
            adapter.notifyDataSetChanged();
        }

        //Return true to consume the interaction
        return true;
    };

    /**
     * Does nothing unless STARTED. It assumes the host is an AppCompatActivity with a support
     * action bar.
     */
    private void changeActionBarColor(ColorDrawable colorDrawable) {
        if (this.getLifecycle()
                .getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            actionBar.setBackgroundDrawable(colorDrawable);

            if (adapter != null && adapter.isSelectionMode()) {

                // The title becomes the number of selected customers in colored HTML text; for
                // example, 3 selected shows "3".
                actionBar.setTitle(Html.fromHtml("<font color=\"#0299E0\">" + adapter.getSelectedItemCount() + "</font>"));
                // Home and up are hidden while selecting, so the bar shows only the count and the
                // selection menu.
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);

            } else
                actionBar.setTitle(R.string.section_customer_title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    String template = getResources().getString(R.string.ask_delete_product_msg);
                    String name;
                    // The message is formatted from the count and a singular or plural noun. For
                    // example, 2 selected gives the template filled with 2 and the plural name,
                    // while 1 uses the singular name.
                    if (adapter.getSelectedItemCount() > 1)
                        name = getResources().getString(R.string.ask_delete_customers_plural_name);
                    else
                        name = getResources().getString(R.string.ask_delete_customer_name);

                    String confirm_delete_msg = String.format(template, adapter.getSelectedItemCount(), name);
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.ask_delete_product_title)
                            .setMessage(confirm_delete_msg)
                            .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> deleteSelectCustomers())
                            .setNegativeButton(android.R.string.no, (dialogInterface, i) -> {
                            }).show();
                    break;
                case R.id.action_close:
                    //exit from menu selection
                    adapter.unselectAll();
                    adapter.notifyDataSetChanged();

                    getActivity().invalidateOptionsMenu();
                    break;
            }
        }

        // While selection mode remains on, every item counts as handled here and is not passed to
        // the superclass.
        if (adapter.isSelectionMode()) {
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void deleteSelectCustomers() {
        // With nothing selected, a toast explains why no deletion happens.
        if (adapter.getSelectedItemCount() == 0) {
            Toast.makeText(getActivity(), R.string.no_select_customers_on_delete, Toast.LENGTH_LONG).show();
            return;
        }

        // A new list is built, so the repository works on its own copy while the adapter's
        // selection is cleared later.
        ArrayList<Customer> selectedCustomers = new ArrayList<>(adapter.getSelectedCustomers());
        // Stays visible until either callback hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        customerRepository.delete(getActivity(), selectedCustomers, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                binding.progressBar.setVisibility(View.GONE);

                adapter.unselectAll();

                // The callback can arrive after the fragment has detached, when getActivity
                // returns null.
                if (getActivity() != null)
                    getActivity().invalidateOptionsMenu();

                //refresh data
                customerListViewModel.onRefresh();
            }

            @Override
            public void onFailure() {
                binding.progressBar.setVisibility(View.GONE);

                try {
                    // Unlike list-load errors, this snackbar offers no retry. The callback itself
                    // is passed as the failure source.
                    GenericNetworkErrorHandler.handleError(this, null, binding.customerCoordinatorLayout, getContext(), null).show();
                } catch (ActivityNotValidException e) {
                    Log.e("WAMALOG", "Activity not valid to show onFailure snackbar");
                }
            }
        });
    }
}
