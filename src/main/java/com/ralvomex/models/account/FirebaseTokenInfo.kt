package com.ralvomex.models.account

import org.joda.time.DateTime

/**
 * Define the information of the Firebase token for a user
 *
 * @property userId User ID
 * @property deviceType Device type
 * @property token FirebaseToken
 * @property createdAt Created date
 * @property refreshedAt Updated date
 * @property allowNotifications Notification flag
 * @property allowNotificationsTopic Allow notification for topics
 * @property allowNotificationsPrivateTopic Allow notification for private topics
 * @property allowNotificationsSchool Allow notification for school
 * @property allowNotificationsSchoolAdmin Allow notification for school admin
 * @property allowNotificationsInvitation Allow notification for invitation
 * @property allowNotificationsReaction Allow notification for reaction
 */
data class FirebaseTokenInfo(
    var id: Long = -1,
    var userId: Long = -1,
    var deviceType: Int = DeviceType.android,
    var token: String = "",
    var createdAt: DateTime? = null,
    var refreshedAt: DateTime? = null,
    var allowNotifications: Int = AllowNotifications.allow,
    var allowNotificationsTopic: Int = AllowNotifications.allow,
    var allowNotificationsPrivateTopic: Int = AllowNotifications.allow,
    var allowNotificationsSchool: Int = AllowNotifications.allow,
    var allowNotificationsSchoolAdmin: Int = AllowNotifications.allow,
    var allowNotificationsInvitation: Int = AllowNotifications.allow,
    var allowNotificationsReaction: Int = AllowNotifications.allow
)
