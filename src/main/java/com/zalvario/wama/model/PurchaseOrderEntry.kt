package com.zalvario.wama.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Optional

/**
 * A line of a purchase order: {"id", "product", "productName", "quantity", "quantityOutstanding"
 * (still to be received), "price", "supplierCode", "timeExpected"}. The product is a ProductDTO,
 * as the product picker hands them over and takes them back. The unit price and its currency
 * live in [price]; basePrice and currency read and write it.
 *
 * Two entries are equal when they hold the same product (by id), so a product picked again keeps
 * its entry, and an entry edited in the dialog (a parcelled copy) replaces the original one.
 * Entries without a product id are equal only to themselves.
 *
 * quantity and quantityOutstanding may be null (the server, an emptied field); they are declared
 * through Java calls so that Kotlin sees them with Java's nullability, as the screens expect.
 */
class PurchaseOrderEntry(
    var id: Long? = null,
    product: ProductDTO? = null,
    quantity: BigDecimal? = null,
    var price: Price? = null
) : AbstractOrderEntry() {

    private var product: ProductDTO? = product
    private var quantity = Optional.ofNullable(quantity).orElse(null)
    var productName: String? = null
    var quantityOutstanding = Optional.empty<BigDecimal>().orElse(null)
    var supplierCode: String? = null
    var timeExpected: String? = null

    override fun getProduct(): ProductDTO? = product

    override fun getQuantity() = quantity

    override fun setQuantity(quantity: BigDecimal?) {
        this.quantity = quantity
    }

    override fun getBasePrice(): BigDecimal? = price?.price

    override fun setBasePrice(basePrice: BigDecimal?) {
        priceToEdit().price = basePrice
    }

    /**
     * Unit price times quantity; null while either is missing.
     */
    override fun getTotalPrice(): BigDecimal? {
        val basePrice = price?.price ?: return null
        val quantity = this.quantity ?: return null
        return basePrice.multiply(quantity)
    }

    override fun setTotalPrice(totalPrice: BigDecimal?) {
        throw UnsupportedOperationException("The total of a purchase order entry follows its price and quantity")
    }

    override fun getCurrency(): Currency? = price?.currency

    override fun setCurrency(currency: Currency?) {
        priceToEdit().currency = currency
    }

    override fun getTaxPercentage(): BigDecimal? = price?.tax?.value

    override fun setTaxPercentage(taxPercentage: BigDecimal?) {
        throw UnsupportedOperationException("The tax rate of a purchase order entry comes from its price's tax")
    }

    override fun getTaxValue(): BigDecimal? = price?.taxValue

    override fun setTaxValue(taxValue: BigDecimal?) {
        priceToEdit().taxValue = taxValue
    }

    private fun priceToEdit(): Price {
        return price ?: Price().also { price = it }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrderEntry) return false
        val productId = product?.id ?: return false
        return productId == other.product?.id
    }

    override fun hashCode(): Int {
        return product?.id?.hashCode() ?: System.identityHashCode(this)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as Long?
        product = parcel.readParcelable(ProductDTO::class.java.classLoader)
        productName = parcel.readString()
        quantity = parcel.readSerializable() as BigDecimal?
        quantityOutstanding = parcel.readSerializable() as BigDecimal?
        price = parcel.readParcelable(Price::class.java.classLoader)
        supplierCode = parcel.readString()
        timeExpected = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeParcelable(product, flags)
        parcel.writeString(productName)
        parcel.writeSerializable(quantity)
        parcel.writeSerializable(quantityOutstanding)
        parcel.writeParcelable(price, flags)
        parcel.writeString(supplierCode)
        parcel.writeString(timeExpected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseOrderEntry> {
            override fun createFromParcel(parcel: Parcel): PurchaseOrderEntry {
                return PurchaseOrderEntry(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseOrderEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
