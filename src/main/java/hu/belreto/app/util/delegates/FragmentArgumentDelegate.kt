/*
 * Property delegate that keeps a fragment property in the fragment's arguments Bundle under the
 * property's name. setValue creates the Bundle if it is missing, picks the typed put method by the
 * value's runtime type, and caches the value. getValue returns the cached value, or reads the
 * Bundle once when nothing is cached. Reading before any arguments exist throws, and so does a
 * null or absent entry.
 */
package hu.belreto.app.util.delegates

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.BundleCompat
import android.support.v4.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {
    // caches the argument value once it has been read or set
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (value == null) {
            val args = thisRef.arguments
                    ?: throw IllegalStateException("Cannot read property ${property.name} if no arguments have been set")
            // The cast is unchecked because T is erased, so a stored value of another type fails
            // only where the caller uses it.
            @Suppress("UNCHECKED_CAST")
            value = args.get(property.name) as T
        }

        return value ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments
                ?: Bundle().also(thisRef::setArguments)

        val key = property.name
        // The order of branches matters. String must precede CharSequence, and Bundle must precede
        // Parcelable. Parcelable also comes before Serializable, so a class implementing both is
        // stored as Parcelable.
        when(value) {
            is String -> args.putString(key, value)
            is Int -> args.putInt(key, value)
            is Short -> args.putShort(key, value)
            is Long -> args.putLong(key, value)
            is Byte -> args.putByte(key, value)
            is ByteArray -> args.putByteArray(key, value)
            is Char -> args.putChar(key, value)
            is CharArray -> args.putCharArray(key, value)
            is CharSequence -> args.putCharSequence(key, value)
            is Float -> args.putFloat(key, value)
            is Bundle -> args.putBundle(key, value)
            is Binder -> BundleCompat.putBinder(args, key, value)
            is Parcelable -> args.putParcelable(key, value)
            is Serializable -> args.putSerializable(key, value)

            else -> throw IllegalStateException("Type ${value} of property ${property.name} is not supported")
        }
        this.value = value
    }
}
