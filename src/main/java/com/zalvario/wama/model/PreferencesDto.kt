/*
 * Carries one preference entry whose value sits in one of several typed fields, and can be rebuilt
 * from a Parcel through CREATOR. The Parcel constructor reads id, property, valueInt, valueString,
 * valueBoolean and section in that order. Each nullable number comes after a presence byte, and
 * the fields it does not read keep their null defaults.
 */
package com.zalvario.wama.model

import android.os.Parcel
import android.os.Parcelable
import com.zalvario.wama.model.enumeration.PropertySection
import com.zalvario.wama.model.enumeration.PropertyType
import java.io.Serializable
import java.math.BigDecimal
import java.time.Instant

class PreferencesDto() : Parcelable, Serializable {
    var id : Long? = null
    var property : String? = null
    var valueString : String? = null
    var valueBigdecimal : BigDecimal? = null
    var valueInt : Int? = null
    var valueDateTime : Instant? = null
    var valueBoolean : Boolean? = null
    var propertyType : PropertyType? = null
    var section: PropertySection? = null
    var value: String? = null

    constructor(parcel: Parcel) : this() {
        id = if (parcel.readByte().toInt() == 0) null else parcel.readLong()
        property = parcel.readString()
        valueInt = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        valueString = parcel.readString()
        val booleanByte = parcel.readByte()
        // A zero byte gives null, 1 gives true and any other byte gives false.
        valueBoolean = if (booleanByte.toInt() == 0) {
            null
        } else {
            booleanByte == 1.toByte()
        }
        // The section is stored by enum name; valueOf throws IllegalArgumentException for a name
        // that PropertySection does not have.
        section = parcel.readString()?.let { PropertySection.valueOf(it) }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<PreferencesDto> {
        override fun createFromParcel(parcel: Parcel): PreferencesDto {
            return PreferencesDto(parcel)
        }

        override fun newArray(size: Int): Array<PreferencesDto?> {
            return arrayOfNulls(size)
        }
    }

}
