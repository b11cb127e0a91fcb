/*
 * Holds one sale's amounts, parties, addresses and entries, checks that the order and any product
 * added to it fit together, and moves the order between Android components as a Parcel. A new
 * order starts with zero subtotal, total, tax value and tips and the current date-time.
 * createOrderEntry builds entries from products into the orderEntries set, which validateProduct,
 * validateOrder and writeToParcel all read. Each validation failure throws ValidateOrderException
 * carrying a string resource id. writeToParcel and the Parcel constructor must handle fields in
 * the same order and with matching encodings for the id and the Boolean flags.
 */
package com.zalvario.wama.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvario.wama.R;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.exception.ValidateOrderException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class SaleOrder extends AbstractOrder implements Parcelable, Cloneable {

    /**
     * Null until assigned; the parcel writes a presence byte before it so that a null id survives
     * the round trip.
     */
    private Long id;
    private String code;
    private BigDecimal subtotal;
    private BigDecimal discount;
    /**
     * Three-state flag (null, true or false), with all three states kept apart by the byte
     * encoding used in the parcel.
     */
    private Boolean discountPercentage;
    private BigDecimal discountPercentageValue;
    private BigDecimal total;
    private BigDecimal taxValue;
    private BigDecimal tips;
    private String companyTaxNumber;
    private Boolean refunded;
    private String refundMessage;
    private String notes;
    private UserDTO user;
    private PointOfSale pointOfSale;
    private PaymentMethod paymentMethod;
    private Currency currency;
    private Customer customer;
    private OrderStatus orderStatus;
    private Address deliveryAddress;
    private Address paymentAddress;
    private String dateIssue;
    /**
     * Starts as an empty set so createOrderEntry can add to it straight away; setOrderEntries may
     * replace it with another set.
     */
    private Set<SaleOrderEntry> orderEntries = new HashSet<SaleOrderEntry>();

    private String externalId;



    /**
     * Rebuilds orders through the protected Parcel constructor; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<SaleOrder> CREATOR = new Creator<SaleOrder>() {
        @Override
        public SaleOrder createFromParcel(Parcel in) {
            return new SaleOrder(in);
        }

        @Override
        public SaleOrder[] newArray(int size) {
            return new SaleOrder[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public BigDecimal getSubtotal() {
        return subtotal;
    }

    @Override
    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    @Override
    public BigDecimal getDiscount() {
        return discount;
    }

    @Override
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    @Override
    public Boolean isDiscountPercentage() {
        return discountPercentage;
    }

    @Override
    public BigDecimal getDiscountPercentageValue() {
        return discountPercentageValue;
    }

    @Override
    public void setDiscountPercentageValue(BigDecimal discountPercentageValue) {
        this.discountPercentageValue = discountPercentageValue;
    }

    @Override
    public void setDiscountPercentage(Boolean discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public BigDecimal getTotal() {
        return total;
    }

    @Override
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BigDecimal getTips() {
        return tips;
    }

    public void setTips(BigDecimal tips) {
        this.tips = tips;
    }

    public String getCompanyTaxNumber() {
        return companyTaxNumber;
    }

    public void setCompanyTaxNumber(String companyTaxNumber) {
        this.companyTaxNumber = companyTaxNumber;
    }

    public Boolean getRefunded() {
        return refunded;
    }

    public void setRefunded(Boolean refunded) {
        this.refunded = refunded;
    }

    public String getRefundMessage() {
        return refundMessage;
    }

    public void setRefundMessage(String refundMessage) {
        this.refundMessage = refundMessage;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public PointOfSale getPointOfSale() {
        return pointOfSale;
    }

    public void setPointOfSale(PointOfSale pointOfSale) {
        this.pointOfSale = pointOfSale;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public Currency getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Address getPaymentAddress() {
        return paymentAddress;
    }

    public void setPaymentAddress(Address paymentAddress) {
        this.paymentAddress = paymentAddress;
    }

    public String getDateIssue() {
        return dateIssue;
    }

    public void setDateIssue(String dateIssue) {
        this.dateIssue = dateIssue;
    }

    /**
     * Subtotal, total, tax value and tips start at zero, while the discount fields and all
     * references stay null; dateIssue takes the current date-time string from DateTimeUtil at
     * construction.
     */
    public SaleOrder() {
        setSubtotal(BigDecimal.ZERO);
        setTotal(BigDecimal.ZERO);
        setTaxValue(BigDecimal.ZERO);
        setDateIssue(DateTimeUtil.getCurrentDateTime());
        setTips(BigDecimal.ZERO);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order:
     * tips comes before dateIssue, and taxValue comes near the end. Reordering either method alone
     * shifts every later read into the wrong field.
     */
    protected SaleOrder(Parcel in) {
        // A byte of 0 means the id was null and no long follows; any other value means a long
        // follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        code = in.readString();
        subtotal = (BigDecimal) in.readSerializable();
        discount = (BigDecimal) in.readSerializable();
        byte tmpDiscountPercentage = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and anything else gives false.
        // For example, a stored false is written as 2 and reads back as false because 2 is not 1.
        discountPercentage = tmpDiscountPercentage == 0 ? null : tmpDiscountPercentage == 1;
        total = (BigDecimal) in.readSerializable();
        tips = (BigDecimal) in.readSerializable();
        dateIssue = in.readString();
        companyTaxNumber = in.readString();
        byte tmpRefunded = in.readByte();
        refunded = tmpRefunded == 0 ? null : tmpRefunded == 1;
        refundMessage = in.readString();
        notes = in.readString();
        taxValue = (BigDecimal) in.readSerializable();
        discountPercentageValue = (BigDecimal) in.readSerializable();
        externalId = in.readString();
        // Each nested object is rebuilt through its own Parcelable creator, found through the
        // class loader passed with it.
        user = in.readParcelable(UserDTO.class.getClassLoader());
        pointOfSale = in.readParcelable(PointOfSale.class.getClassLoader());
        paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        currency = in.readParcelable(Currency.class.getClassLoader());
        customer = in.readParcelable(Customer.class.getClassLoader());
        orderStatus = in.readParcelable(OrderStatus.class.getClassLoader());
        deliveryAddress = in.readParcelable(Address.class.getClassLoader());
        paymentAddress = in.readParcelable(Address.class.getClassLoader());
        ArrayList<SaleOrderEntry> tmpSet = in.readArrayList(SaleOrderEntry.class.getClassLoader());
        // A null list read back here becomes an empty set, so orderEntries is never null on an
        // unparcelled order.
        orderEntries = tmpSet != null ? new HashSet<>(tmpSet) : new HashSet<SaleOrderEntry>();
    }

    /**
     * Builds an entry for the product with the given quantity, copies the product's name and code
     * into it, adds it to this order's entry set and returns it. Nothing is validated here; the
     * price, currency and quantity rules live in validateProduct, validateProductAvailability and
     * validateOrder.
     */
    @Override
    public AbstractOrderEntry createOrderEntry(final Product product, BigDecimal quantity) {
        SaleOrderEntry saleOrderEntry = new SaleOrderEntry();
        saleOrderEntry.setQuantity(quantity);
        saleOrderEntry.setProduct(product);
        saleOrderEntry.setProductName(product.getName());
        saleOrderEntry.setCode(product.getCode());
        // Because orderEntries is a set, whether a second entry for the same product becomes a new
        // element depends on SaleOrderEntry's equals and hashCode.
        getOrderEntries().add(saleOrderEntry);
        return saleOrderEntry;
    }

    @Override
    public Set<SaleOrderEntry> getOrderEntries() {
        return orderEntries;
    }

    /**
     * Checks run in order and the first failure throws: an empty set first, then each entry's
     * quantity, price and currency, and finally the mix of currencies. Only the first price
     * returned by each product's price collection is examined.
     */
    @Override
    public void validateOrder() throws ValidateOrderException {
        Set<SaleOrderEntry> entries = getOrderEntries();
        if (entries == null || entries.size() == 0) {
            throw new ValidateOrderException(R.string.sale_order_no_entries);
        }

        Set<String> currencyCodes = new HashSet<>();
        for (SaleOrderEntry entry : entries) {
            // Quantity must be strictly positive: 0 and -1 fail, while 0.5 passes.
            if (entry.getQuantity() == null || entry.getQuantity().compareTo(BigDecimal.ZERO) <= 0) {
                throw new ValidateOrderException(R.string.sale_order_entry_with_wrong_quantity);
            }
            // The first price must exist and be above zero; a product whose first price is 0.00 is
            // rejected even if it has other prices.
            if (entry.getProduct().getPrices() == null ||
                    entry.getProduct().getPrices().size() < 1 ||
                    entry.getProduct().getPrices().iterator().next().getPrice() == null ||
                    entry.getProduct().getPrices().iterator().next().getPrice().compareTo(BigDecimal.ZERO) <= 0 ) {
                throw new ValidateOrderException(R.string.sale_order_entry_with_wrong_price);
            }

            Currency currency = entry.getProduct().getPrices().iterator().next().getCurrency();
            if (currency == null || currency.getCode() == null) {
                throw new ValidateOrderException(R.string.sale_order_entry_no_currency);
            }

            // Codes are gathered in a set, so equal codes collapse: entries priced in EUR, EUR and
            // USD leave two codes.
            currencyCodes.add(currency.getCode());
        }

        // The set cannot be empty here, because entries is non-empty and every pass adds a code.
        // So this fails only when more than one currency appears, as in the two-code case above.
        if (currencyCodes.size() != 1) {
            throw new ValidateOrderException(R.string.sale_order_entry_different_currencies);
        }
    }

    /**
     * Screens a product before it is added: its first price must be positive and must carry a tax
     * and a currency, and that currency must equal the one on the first existing entry's product.
     * Unlike validateOrder, which compares currency codes, this compares Currency objects with
     * equals.
     */
    @Override
    public void validateProduct(Product product) throws ValidateOrderException {
        if (product.getPrices() == null || product.getPrices().size() == 0) {
            throw new ValidateOrderException(R.string.sale_order_validate_product_no_price);
        }
        Price price = product.getPrices().iterator().next();
        if (price.getPrice() == null || price.getPrice().compareTo(BigDecimal.ZERO) <= 0) {
            throw new ValidateOrderException(R.string.sale_order_validate_product_no_price);
        }
        if (price.getTax() == null) {
            throw new ValidateOrderException(R.string.sale_order_validate_product_tax_is_null);
        }
        if (price.getCurrency() == null) {
            throw new ValidateOrderException(R.string.sale_order_validate_product_price_without_currency);
        }
        // With no entries yet, any currency is accepted, so the first product added sets the
        // currency that later products are compared against.
        if (orderEntries != null && orderEntries.size() > 0 &&
                !orderEntries.iterator().next().getProduct().getPrices().iterator().next().getCurrency().equals(price.getCurrency())) {
            throw new ValidateOrderException(R.string.sale_order_validate_product_has_different_currency);
        }
    }

    /**
     * Only a null quantity is rejected. The product argument is not consulted, and zero or
     * negative quantities pass here; validateOrder rejects them.
     */
    @Override
    public void validateProductAvailability(Product product, BigDecimal quantity) throws ValidateOrderException {
        if (quantity == null) {
            throw new ValidateOrderException(R.string.sale_order_avaliability_product_null_quantity);
        }
    }

    public void setOrderEntries(Set<SaleOrderEntry> orderEntries) {
        this.orderEntries = orderEntries;
    }

    @Override
    public BigDecimal getTaxValue() {
        return taxValue;
    }

    @Override
    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the parcel layout that the Parcel constructor reads back; a new
     * field must go into both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(code);
        dest.writeSerializable(subtotal);
        dest.writeSerializable(discount);
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false, so the reader can tell
        // null from false.
        dest.writeByte((byte) (discountPercentage == null ? 0 : discountPercentage ? 1 : 2));
        dest.writeSerializable(total);
        dest.writeSerializable(tips);
        dest.writeString(dateIssue);
        dest.writeString(companyTaxNumber);
        dest.writeByte((byte) (refunded == null ? 0 : refunded ? 1 : 2));
        dest.writeString(refundMessage);
        dest.writeString(notes);
        dest.writeSerializable(taxValue);
        dest.writeSerializable(discountPercentageValue);
        dest.writeString(externalId);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(pointOfSale, flags);
        dest.writeParcelable(paymentMethod, flags);
        dest.writeParcelable(currency, flags);
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(orderStatus, flags);
        dest.writeParcelable(deliveryAddress, flags);
        dest.writeParcelable(paymentAddress, flags);
        // An empty or null entry set is written as null; the reader restores it as an empty set
        // when unparcelling an order that had no entries.
        dest.writeList(!CollectionUtils.isEmpty(orderEntries) ? new ArrayList<>(orderEntries) : null);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Wraps clone without a checked exception: it returns the copy cast to SaleOrder, or null if
     * cloning throws, so callers must handle a null result.
     */
    public SaleOrder cloneObject() {
        try {
            return (SaleOrder) clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
