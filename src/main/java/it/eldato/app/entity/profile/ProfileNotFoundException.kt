/*
 * Signals a missing profile with a fixed message; it extends Throwable directly, not Exception.
 */
package it.eldato.app.entity.profile

class ProfileNotFoundException: Throwable("Profile not found")
