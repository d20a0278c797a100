/*
 * Lists the Adjust events the app reports, each as a singleton holding the Adjust tokens to send.
 * AdjustManager.sendEvent always tracks token, and when firstToken is set it also tracks
 * firstToken on the event's first occurrence; the FullProductComplete2 and FullProductComplete5
 * tokens are sent by that method as milestones of FullProductComplete.
 */
package com.eldavia.celebs.managers

/**
 * A null firstToken means the event is never counted and is only tracked with token on each send.
 */
sealed class AdjustEventToken(val firstToken: String?, val token: String) {
    object AppLaunch : AdjustEventToken(null, "tudep1")
    object HomeContinue : AdjustEventToken(null, "h8k597")
    object UniqueFreeTrial : AdjustEventToken("7ht5li", "u9xe7y")
    object FullProductComplete : AdjustEventToken("8clhii", "j12nu2")
    /**
     * sendEvent uses this token for the second FullProductComplete, and FullProductComplete5's
     * token for the fifth.
     */
    object FullProductComplete2 : AdjustEventToken(null, "zfol77")
    object FullProductComplete5 : AdjustEventToken(null, "8ue8y2")
    object PaywallClosed : AdjustEventToken("44xhjs", "dicqqt")
    object PaywallDisplayed : AdjustEventToken("bdnkgd", "f6473u")
    object PaywallContinue : AdjustEventToken("u06sx5", "s5ypoi")
    object PaywallFailed : AdjustEventToken("1zlwhr", "7mae4r")
    object PhotoUploaded : AdjustEventToken("6mexiw", "9wz3pn")
    object DoppelgangerDisplayed: AdjustEventToken("bnrr64", "68580n")
    object SettingsClicked : AdjustEventToken("hq0xb1", "6dp3zl")
    object MenuItemClickedUsePremiumCode : AdjustEventToken(null, "i5dhn0")
    object MenuItemClickedSubscription : AdjustEventToken(null, "t6lvdl")
    object MenuItemClickedRestore : AdjustEventToken(null, "6636pz")
    object MenuItemClickedTerms : AdjustEventToken(null, "cen4ot")
    object MenuItemClickedPrivacy : AdjustEventToken(null, "2oe622")
    object DownloadPhoto : AdjustEventToken("sqsf3g", "qrhsjl")
    object DoppelgangerSeeMatchClicked : AdjustEventToken("wea1pj", "485n9k")
    object RewardedGranted : AdjustEventToken(null, "3dlggu")
    object DoppelgangerCloseClicked : AdjustEventToken("h7nhcs", "knljk5")
    object RefreshPhoto : AdjustEventToken("75kw4g", "g3q3kc")
    object SocialShare : AdjustEventToken("4vvz66", "yt8jsj")
    object ShareInstagram: AdjustEventToken("fx3stm", "2pcszj")
    object ShareSnapchat: AdjustEventToken("d5nacg", "ycyhbf")
}
