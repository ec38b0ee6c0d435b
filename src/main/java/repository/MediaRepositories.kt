package repository

/** The vault's media store. */
interface VaultRepository

/** The device's media store (photos and videos on the device). */
interface DeviceMediaRepository
