package hb

/** The vault's interstitial-closed callback: [app.data.ItemRepository] under the name it imports. */
typealias ItemRepository = app.data.ItemRepository
