/*
 * Mutable notification identifiers, flags and work tag; isDismissed starts false.
 */
package app.model

class NotificationData(var notificationId: String="", var notificationChannel: String="",var notificationFlags: Int=0,var workManagerTag: String="",var fromWhere: String="") {
    var isDismissed=false
}
