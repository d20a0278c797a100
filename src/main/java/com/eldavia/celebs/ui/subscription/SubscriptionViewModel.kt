/*
 * Gives the subscription fragment a view model that adds nothing to BaseViewModel.
 */
package com.eldavia.celebs.ui.subscription

import com.eldavia.celebs.abstraction.BaseViewModel

class SubscriptionViewModel : BaseViewModel()
