package coroutines

/**
 * Shows a device media screen's loaded list (albums and grid): kind 2 the photos screen
 * (PhotoHideCoroutine), 3 the videos screen (VideoHideCoroutine); [app.media.vault.VaultStateUpdater] does it.
 */
typealias ActivityFlowCollector = app.media.vault.VaultStateUpdater
