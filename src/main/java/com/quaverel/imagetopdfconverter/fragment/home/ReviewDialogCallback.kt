/*
 * On a "yes" answer, restores purchases for the host activity through a new BillingManager; a null
 * or any other answer is ignored.
 */
package com.quaverel.imagetopdfconverter.fragment.home

import app.billing.flow.BillingManager

internal class ReviewDialogCallback(private val home: Home) : Function1<String?, Unit> {
    override fun invoke(str: String?) {
        if (str != null && str == "yes") {
            val context = home.requireContext()
            BillingManager(context).restorePurchases(home.requireActivity())
        }
    }
}
