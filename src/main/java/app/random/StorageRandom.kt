/*
 * Supplies NextBitsRandom with whatever Random implStorage.get() returns on each access.
 */
package app.random

import java.util.Random

class StorageRandom : NextBitsRandom() {
    val implStorage = ImplStorage()

    override val random: Random
        get() = implStorage.get()

}
