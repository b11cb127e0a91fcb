/*
 * Hosts a tabbed customer screen: a toolbar with up navigation over a ViewPager. The first tab is
 * the customer detail fragment, and a sale orders tab follows unless the launching intent's
 * "action" extra equals "create". Tapping the navigation icon closes the keyboard and then goes
 * back. Permission results for request code 10 either make the detail fragment show contacts or
 * show a toast.
 */
package com.zalvario.wama.view;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.hardware.KeyboardUtil;
import com.google.android.material.tabs.TabLayout;

public class CustomerDetailActivity extends AppCompatActivity implements SaleOrdersFragment.OnFragmentInteractionListener, SaleFragment.OnSaleFragmentInteractionListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Kept so permission results can reach the fragment; it stays null if the layout has no view
     * pager, because setupViewPager returns early then.
     */
    private CustomerDetailFragment customerDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager();

        tabLayout = findViewById(R.id.tabs);
        if(tabLayout!=null)
            tabLayout.setupWithViewPager(viewPager);
        if(getSupportActionBar()!=null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation icon goes back through comeback rather than straight to
            // onBackPressed.
            toolbar.setNavigationOnClickListener(view -> comeback());
        }
    }
    private void comeback(){
        // The keyboard is closed first so it does not stay open on the screen being returned to.
        KeyboardUtil.closeKeyboard(this);
        onBackPressed();
    }
    private void setupViewPager(){
        if(viewPager==null)
            return ;
        customerDetailFragment = new CustomerDetailFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(customerDetailFragment,getResources().getString(R.string.customer));
        // The sale orders tab is only shown for an existing customer
        String action = getIntent().getStringExtra("action");
        // No extra or any value other than "create" gives two tabs, and "create" gives only the
        // customer tab.
        if(action==null || !"create".equals(action)){
            adapter.addFragment(new SaleOrdersFragment(),getResources().getString(R.string.sale_orders_nav_menu));
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onFragmentInteraction() {
    }
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored here.
        if(requestCode == 10){
            // An empty result array, as when the request is cancelled, counts as a refusal and
            // shows the toast.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                customerDetailFragment.showContacts();
            }else{
                Toast.makeText(this, "Until you grant the permission, we canot display the names", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
