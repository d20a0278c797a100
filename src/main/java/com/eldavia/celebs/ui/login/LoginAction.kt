/*
 * Click events that the login view model sends to the fragment for navigation.
 */
package com.eldavia.celebs.ui.login

sealed class LoginAction {
    object TermsClicked: LoginAction()
    object PrivacyClicked: LoginAction()
}
