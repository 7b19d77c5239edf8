package com.tordeno.com.shared.services.adaptiveflow

import com.tordeno.com.shared.entities.util.StringOrMap

// Mapa para fields de TextForm
fun AdaptiveElement.TextForm.toMapValue(): StringOrMap.MapValue =
    StringOrMap.MapValue(
        fields.associate { it.key to it.value }
    )
