/*
 * Registers, under fixed string keys, the implementation class for each service, repository and
 * the printer service. ServiceLocator reads mapService to create a class the first time its key is
 * requested, so this map decides which concrete class answers a name. Callers know only the public
 * String constants. The map is filled once, in the static block, when the class is initialized.
 */
package com.zalvario.wama.service;

import com.zalvario.wama.printer.PrinterService;
import com.zalvario.wama.repository.CategoryRepository;
import com.zalvario.wama.repository.CountryRepository;
import com.zalvario.wama.repository.CustomerRepository;
import com.zalvario.wama.repository.LotNumberRepository;
import com.zalvario.wama.repository.PointOfSaleRepository;
import com.zalvario.wama.repository.PreferencesRepository;
import com.zalvario.wama.repository.ProductRepository;
import com.zalvario.wama.repository.PurchaseOrderRepository;
import com.zalvario.wama.repository.StockEntryReasonRepository;
import com.zalvario.wama.repository.SupplierRepository;
import com.zalvario.wama.service.impl.BarChartService;
import com.zalvario.wama.service.impl.CartRestoralServiceImpl;
import com.zalvario.wama.service.impl.CategoryServiceImpl;
import com.zalvario.wama.service.impl.CompanyServiceImpl;
import com.zalvario.wama.service.impl.HorizontalBarChartService;
import com.zalvario.wama.service.impl.JsonParserServiceImpl;
import com.zalvario.wama.service.impl.LineChartService;
import com.zalvario.wama.service.impl.NotificationServiceImpl;
import com.zalvario.wama.service.impl.PieChartService;
import com.zalvario.wama.service.impl.PointOfSaleServiceImpl;
import com.zalvario.wama.service.impl.ProductServiceImpl;
import com.zalvario.wama.service.impl.RequestServiceImpl;
import com.zalvario.wama.service.impl.SubscriptionServiceImpl;
import com.zalvario.wama.service.impl.TaxServiceImpl;
import com.zalvario.wama.service.impl.UserServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * This class configures the services to be used in the application.
 */
public class ConfigurationService {

    /**
     * Holds raw Class values keyed by the constants below. ServiceLocator creates each one with
     * newInstance, so every class put here needs an accessible no-argument constructor. The
     * HashMap is mutable, and a put with an existing key replaces the earlier class.
     */
    public static final Map<String, Class> mapService = new HashMap<>();

    /**
     * These are compile-time constants, so callers get them inlined and using one does not by
     * itself initialize this class; the static block runs once mapService is touched.
     */
    public static final String USER_SERVICE = "UserService";
    public static final String REQUEST_SERVICE = "RequestService";
    public static final String JSONPARSER_SERVICE = "JsonParserService";
    public static final String LINE_CHART_SERVICE = "LineChartService";
    public static final String BAR_CHART_SERVICE = "BarChartService";
    public static final String PIE_CHART_SERVICE = "PieChartService";
    public static final String POINT_OF_SALE_SERVICE = "PointOfSaleService";
    public static final String HORIZONTAL_BAR_CHART_SERVICE = "HorizontalBarChartService";
    public static final String COMPANY_SERVICE = "CompanyService";
    public static final String TAX_SERVICE = "TaxService";
    public static final String CART_RESTORAL_SERVICE = "CartRestoralService";
    public static final String CATEGORY_SERVICE = "CategoryService";
    public static final String PRODUCT_SERVICE = "ProductService";
    public static final String NOTIFICATION_SERVICE = "NotificationService";
    public static final String SUBSCRIPTION_SERVICE = "SubscriptionService";

    /**
     * Kept apart from the other service keys; it maps to OrderCalculationService in this package
     * rather than to a service.impl class.
     */
    public static final String ORDER_CALCULATION_SERVICE = "OrderCalculationService";

    /**
     * Repository keys share the same map and lookup path as the services.
     */
    public static final String PRODUCT_REPOSITORY = "ProductRepository";
    public static final String CUSTOMER_REPOSITORY = "CustomerRepository";
    public static final String COUNTRY_REPOSITORY = "CountryRepository";
    public static final String PURCHASE_ORDER_REPOSITORY = "PurchaseOrderRepository";
    public static final String STOCK_ENTRY_REASON_REPOSITORY = "StockEntryReasonRepository";
    public static final String LOT_NUMBER_REPOSITORY = "LotNumberRepository";
    public static final String SUPPLIER_REPOSITORY = "SupplierRepository";
    public static final String POINT_OF_SALE_REPOSITORY = "PointOfSaleRepository";
    public static final String CATEGORY_REPOSITORY = "CategoryRepository";
    public static final String PREFERENCES_REPOSITORY = "PreferencesRepository";
    /**
     * Maps to a class from the printer package rather than from service.impl.
     */
    public static final String PRINTER_SERVICE = "PrinterService";

    static {
        // Each put ties a key to the class ServiceLocator will instantiate. To swap an
        // implementation, change the class here, because callers only hold the key.
        mapService.put(USER_SERVICE, UserServiceImpl.class);
        mapService.put(REQUEST_SERVICE, RequestServiceImpl.class);
        mapService.put(JSONPARSER_SERVICE, JsonParserServiceImpl.class);
        mapService.put(LINE_CHART_SERVICE, LineChartService.class);
        mapService.put(BAR_CHART_SERVICE, BarChartService.class);
        mapService.put(PIE_CHART_SERVICE, PieChartService.class);
        mapService.put(POINT_OF_SALE_SERVICE, PointOfSaleServiceImpl.class);
        mapService.put(HORIZONTAL_BAR_CHART_SERVICE, HorizontalBarChartService.class);
        mapService.put(COMPANY_SERVICE, CompanyServiceImpl.class);
        mapService.put(TAX_SERVICE, TaxServiceImpl.class);
        mapService.put(CART_RESTORAL_SERVICE, CartRestoralServiceImpl.class);
        mapService.put(CATEGORY_SERVICE, CategoryServiceImpl.class);
        mapService.put(PRODUCT_SERVICE, ProductServiceImpl.class);
        mapService.put(NOTIFICATION_SERVICE, NotificationServiceImpl.class);
        mapService.put(SUBSCRIPTION_SERVICE, SubscriptionServiceImpl.class);

        // Repository classes are created and cached by ServiceLocator the same way as services,
        // one instance per key.
        mapService.put(LOT_NUMBER_REPOSITORY, LotNumberRepository.class);
        mapService.put(PRODUCT_REPOSITORY, ProductRepository.class);
        mapService.put(CUSTOMER_REPOSITORY, CustomerRepository.class);
        // The calculation service is registered in the repository group but is looked up exactly
        // like the others.
        mapService.put(ORDER_CALCULATION_SERVICE, OrderCalculationService.class);
        mapService.put(STOCK_ENTRY_REASON_REPOSITORY, StockEntryReasonRepository.class);
        mapService.put(PURCHASE_ORDER_REPOSITORY, PurchaseOrderRepository.class);
        mapService.put(COUNTRY_REPOSITORY, CountryRepository.class);
        mapService.put(SUPPLIER_REPOSITORY, SupplierRepository.class);
        mapService.put(POINT_OF_SALE_REPOSITORY, PointOfSaleRepository.class);
        mapService.put(CATEGORY_REPOSITORY, CategoryRepository.class);
        mapService.put(PREFERENCES_REPOSITORY, PreferencesRepository.class);

        mapService.put(PRINTER_SERVICE, PrinterService.class);
    }
}
