/*
 * Declares the singleton object Rx, whose nested singleton Instance has no members.
 */
package hu.belreto.app.utils.rx

object Rx {
    object Instance
}
