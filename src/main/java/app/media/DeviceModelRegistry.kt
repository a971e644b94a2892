/*
 * Maps a brand name to its device models; "amazon" is marked as covering all models.
 */
package app.media

class DeviceModelRegistry {

    data class DeviceModels(
        val models: Set<String> = emptySet(),
        val allModels: Boolean = false
    )

    val deviceModelsByBrand: Map<String, DeviceModels> = mapOf(
        "amazon" to DeviceModels(allModels = true)
    )
}
