/*
 * Holds what a place's information panel shows: opening days and hours as text that default to
 * empty, plus an optional map position, address and contact links that stay null when absent.
 * SimpleInformationView's bindModel hides the widget for each null field.
 */
package hu.belreto.app.ui.information

import com.google.android.gms.maps.model.LatLng

class SimpleInformationUIModel(var openingTimesDays: String = "",
                               var openingTimesHours: String = "",
                               var location: LatLng? = null,
                               var formattedAddress: String? = null,
                               var phoneNumber: String? = null,
                               var email: String? = null,
                               var web: String? = null,
                               var facebook: String? = null) {

    override fun toString(): String {
        return "SimpleInformationUIModel(openingTimesDays=$openingTimesDays, openingTimesHours=$openingTimesHours, location=$location, formattedAddress=$formattedAddress, phoneNumber=$phoneNumber, email=$email, web=$web, facebook=$facebook)"
    }

    /**
     * Two models are equal only when all eight fields match; location uses LatLng's own equals,
     * and two nulls in the same field count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleInformationUIModel) return false

        if (openingTimesDays != other.openingTimesDays) return false
        if (openingTimesHours != other.openingTimesHours) return false
        if (location != other.location) return false
        if (formattedAddress != other.formattedAddress) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (web != other.web) return false
        if (facebook != other.facebook) return false

        return true
    }

    /**
     * Folds the fields in declaration order with the usual multiplier of 31, using 0 for null, so
     * equal models give equal hashes; since every field is var, changing a model already stored in
     * a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = openingTimesDays.hashCode()
        result = 31 * result + openingTimesHours.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (formattedAddress?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (web?.hashCode() ?: 0)
        result = 31 * result + (facebook?.hashCode() ?: 0)
        return result
    }
}
