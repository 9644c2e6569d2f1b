/*
 * Registration steps, each paired with its progress percentage in the flow.
 */
package it.eldato.app.entity.authentication.registration.step

enum class RegistrationStep(val flowPercentage: Int) {
    ANAGRAPHIC(15),
    MAIL(30),
    PASSWORD(50),
    CONSENTS(70),
    CONTRACT_REFERENCE(85),
    ADDRESS(85),
}
