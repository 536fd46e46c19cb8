/*
 * Converts a TweaksConfig to and from a kotlinx.serialization structure of 29 optional elements.
 * The descriptor fixes each element's name and index. deserialize reads elements by those indices,
 * records which ones arrived in an Int bit mask, and fills every missing one with a default.
 * encodeValue leaves out any element equal to that same default unless the format asks for
 * defaults, and serialize simply forwards to it. The defaults in deserialize and the skip tests in
 * encodeValue must stay in step, or a value equal to a default would be dropped on write and read
 * back as something else. The file-level suppressions let the code reach kotlinx.serialization
 * members that are not public and allow the unchecked serializer casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.bitmovin.player.core.config

import com.bitmovin.player.api.BandwidthMeterType
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.ForceReuseVideoCodecReason
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.TweaksConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Opts in to the experimental and internal kotlinx.serialization APIs used below:
 * PluginGeneratedSerialDescriptor, ArrayListSerializer, LinkedHashSetSerializer and
 * createSimpleEnumSerializer. The object keeps no state besides the descriptor, so one instance
 * serves every call.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object TweaksConfigSerializer : KSerializer<TweaksConfig> {
    /**
     * Element indices come from the order of the addElement calls. Index n here is the n passed to
     * every decode and encode call, and it is bit 1 shl n of the mask in deserialize. The serial
     * name is the API class name, not this object's package. The count 29 must equal the number of
     * addElement calls. Inserting an element in the middle shifts every later index, every later
     * bit value and the positional constructor arguments together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.TweaksConfig",
        null,
        29,
    ).also {
        // The true flag marks the element as optional, so a format may accept input that leaves it
        // out, and deserialize then supplies the default. All 29 elements are declared this way.
        it.addElement("timeChangedInterval", true)
        it.addElement("languagePropertyNormalization", true)
        it.addElement("localDynamicDashWindowUpdateInterval", true)
        it.addElement("useFiletypeExtractorFallbackForHls", true)
        it.addElement("useDrmSessionForClearPeriods", true)
        it.addElement("useDrmSessionForClearSources", true)
        it.addElement("shouldApplyTtmlRegionWorkaround", true)
        it.addElement("devicesThatRequireSurfaceWorkaround", true)
        it.addElement("enableImageMediaPlaylistThumbnailParsingForLive", true)
        it.addElement("discardAdsWhileCasting", true)
        it.addElement("allowChunklessPreparationForHls", true)
        it.addElement("allowChunklessPreparationForHlsStreamingAds", true)
        it.addElement("enableFrameAboutToBeRenderedEvent", true)
        // Indices 13 to 15 are nullable numbers whose absence means null. Index 15 is a Float
        // rather than a Double on both the read and the write side.
        it.addElement("minForwardBufferLevelForQualityIncrease", true)
        it.addElement("maxForwardBufferLevelForQualityDecrease", true)
        it.addElement("bandwidthFractionAvailableToUse", true)
        it.addElement("enableMainContentDecodingDuringAds", true)
        it.addElement("assumeEmsgMetadataForHlsChunklessPreparations", true)
        it.addElement("forceReuseVideoCodecReasons", true)
        it.addElement("releasePlayerTimeout", true)
        it.addElement("detachSurfaceTimeout", true)
        it.addElement("disableAudioTracksWhileInBackground", true)
        it.addElement("disableVideoTracksWhileInBackground", true)
        // Element 23, element 25 and the DeviceDescription list at element 7 are the three whose
        // serializers are resolved through the serializers module at runtime.
        it.addElement("loadErrorFallbackConfig", true)
        it.addElement("reuseAdsLoaderAcrossImaAds", true)
        it.addElement("bandwidthMeterType", true)
        it.addElement("attemptVideoFreezeRecovery", true)
        it.addElement("parseSubtitlesDuringExtraction", true)
        // Last element, index 28, with bit 268435456 (1 shl 28). No element exists for the null
        // constructor argument passed in deserialize.
        it.addElement("limitQualityOnDrmError", true)
    }

    /**
     * All writing happens in encodeValue; this override only forwards to it, so both entry points
     * produce the same output.
     */
    override fun serialize(
        encoder: Encoder,
        value: TweaksConfig,
    ) {
        encodeValue(encoder, value)
    }

    /**
     * Builds a TweaksConfig in three steps: read elements into locals, close the structure, then
     * choose for each constructor parameter either the read value or its default according to
     * bitMask. In the index-driven path, elements may arrive in any order and any subset. An index
     * that the when does not list raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): TweaksConfig {
        // beginStructure must be matched by the endStructure call below, and every read in between
        // goes through composite, not decoder.
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        var index: Int
        // These initial values are placeholders, not defaults. A local is used only when its bit
        // is set, so this 0.0 never reaches the result; the real default for this element, 0.2, is
        // chosen when the constructor arguments are built.
        var timeChangedInterval: Double = 0.0
        var languagePropertyNormalization: Boolean = false
        var localDynamicDashWindowUpdateInterval: Double? = null
        var useFiletypeExtractorFallbackForHls: Boolean = false
        var useDrmSessionForClearPeriods: Boolean = false
        var useDrmSessionForClearSources: Boolean = false
        var shouldApplyTtmlRegionWorkaround: Boolean = false
        // Collection and object locals start null. The !! below is reached only after a
        // non-nullable decode has set the bit and assigned a value.
        var devicesThatRequireSurfaceWorkaround: List<DeviceDescription>? = null
        var enableImageMediaPlaylistThumbnailParsingForLive: Boolean = false
        var discardAdsWhileCasting: Boolean = false
        var allowChunklessPreparationForHls: Boolean = false
        var allowChunklessPreparationForHlsStreamingAds: Boolean = false
        var enableFrameAboutToBeRenderedEvent: Boolean = false
        var minForwardBufferLevelForQualityIncrease: Double? = null
        var maxForwardBufferLevelForQualityDecrease: Double? = null
        var bandwidthFractionAvailableToUse: Float? = null
        var enableMainContentDecodingDuringAds: Boolean = false
        var assumeEmsgMetadataForHlsChunklessPreparations: Boolean = false
        var forceReuseVideoCodecReasons: Set<ForceReuseVideoCodecReason>? = null
        var releasePlayerTimeout: Double? = null
        var detachSurfaceTimeout: Double? = null
        var disableAudioTracksWhileInBackground: Boolean = false
        var disableVideoTracksWhileInBackground: Boolean = false
        var loadErrorFallbackConfig: LoadErrorFallbackConfig? = null
        var reuseAdsLoaderAcrossImaAds: Boolean = false
        var bandwidthMeterType: BandwidthMeterType? = null
        var attemptVideoFreezeRecovery: Boolean = false
        var parseSubtitlesDuringExtraction: Boolean = false
        var limitQualityOnDrmError: Boolean = false
        // Bit n (value 1 shl n) records that element n was decoded. Element 28 uses bit 268435456,
        // so all 29 bits fit below the Int sign bit.
        var bitMask = 0
        // A format returns true here only if it delivers every element in index order without
        // reporting indices. This branch then reads each element exactly once and never calls
        // decodeElementIndex.
        if (composite.decodeSequentially()) {
            // Each read on this path passes null as previousValue, because nothing has been read
            // yet.
            timeChangedInterval = composite.decodeDoubleElement(descriptor, 0)
            languagePropertyNormalization = composite.decodeBooleanElement(descriptor, 1)
            localDynamicDashWindowUpdateInterval = composite
                .decodeNullableSerializableElement(descriptor, 2, Double.Companion.serializer(), null)
            useFiletypeExtractorFallbackForHls = composite.decodeBooleanElement(descriptor, 3)
            useDrmSessionForClearPeriods = composite.decodeBooleanElement(descriptor, 4)
            useDrmSessionForClearSources = composite.decodeBooleanElement(descriptor, 5)
            shouldApplyTtmlRegionWorkaround = composite.decodeBooleanElement(descriptor, 6)
            // The list serializer here is non-nullable, so this read cannot yield a null list. The
            // contextual DeviceDescription serializer has no fallback and is looked up in the
            // decoder's serializers module.
            devicesThatRequireSurfaceWorkaround = composite.decodeSerializableElement(
                descriptor,
                7,
                ArrayListSerializer(ContextualSerializer(DeviceDescription::class)),
                null,
            )
            enableImageMediaPlaylistThumbnailParsingForLive = composite.decodeBooleanElement(descriptor, 8)
            discardAdsWhileCasting = composite.decodeBooleanElement(descriptor, 9)
            allowChunklessPreparationForHls = composite.decodeBooleanElement(descriptor, 10)
            allowChunklessPreparationForHlsStreamingAds = composite.decodeBooleanElement(descriptor, 11)
            enableFrameAboutToBeRenderedEvent = composite.decodeBooleanElement(descriptor, 12)
            minForwardBufferLevelForQualityIncrease = composite
                .decodeNullableSerializableElement(descriptor, 13, Double.Companion.serializer(), null)
            maxForwardBufferLevelForQualityDecrease = composite
                .decodeNullableSerializableElement(descriptor, 14, Double.Companion.serializer(), null)
            bandwidthFractionAvailableToUse = composite
                .decodeNullableSerializableElement(descriptor, 15, Float.Companion.serializer(), null)
            enableMainContentDecodingDuringAds = composite.decodeBooleanElement(descriptor, 16)
            assumeEmsgMetadataForHlsChunklessPreparations = composite.decodeBooleanElement(descriptor, 17)
            // Each call builds a fresh enum serializer from ForceReuseVideoCodecReason.values().
            // The LinkedHashSet keeps first-seen order and collapses repeated entries into one.
            forceReuseVideoCodecReasons = composite.decodeSerializableElement(
                descriptor,
                18,
                LinkedHashSetSerializer(
                    createSimpleEnumSerializer(
                        serialName = "com.bitmovin.player.api.ForceReuseVideoCodecReason",
                        values = ForceReuseVideoCodecReason.values(),
                    ),
                ),
                null,
            )
            releasePlayerTimeout = composite
                .decodeNullableSerializableElement(descriptor, 19, Double.Companion.serializer(), null)
            detachSurfaceTimeout = composite
                .decodeNullableSerializableElement(descriptor, 20, Double.Companion.serializer(), null)
            disableAudioTracksWhileInBackground = composite.decodeBooleanElement(descriptor, 21)
            disableVideoTracksWhileInBackground = composite.decodeBooleanElement(descriptor, 22)
            // The contextual serializer first looks for a LoadErrorFallbackConfig serializer
            // registered in the module. Otherwise it uses the polymorphic fallback, whose nullable
            // form is cast to the non-null serializer type. The element itself may still decode to
            // null.
            loadErrorFallbackConfig = composite.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 23,
                deserializer = ContextualSerializer(
                    LoadErrorFallbackConfig::class,
                    PolymorphicSerializer(LoadErrorFallbackConfig::class)
                        .nullable as KSerializer<LoadErrorFallbackConfig>,
                    emptyArray(),
                ),
                previousValue = null,
            )
            reuseAdsLoaderAcrossImaAds = composite.decodeBooleanElement(descriptor, 24)
            // Polymorphic decoding relies on the serializers module to map the subclass named in
            // the input to a serializer registered for BandwidthMeterType.
            bandwidthMeterType = composite.decodeSerializableElement(
                descriptor,
                25,
                PolymorphicSerializer(BandwidthMeterType::class),
                null,
            )
            // The remaining reads must keep strict index order up to 28, because on this path the
            // format supplies no index to match values to elements.
            attemptVideoFreezeRecovery = composite.decodeBooleanElement(descriptor, 26)
            parseSubtitlesDuringExtraction = composite.decodeBooleanElement(descriptor, 27)
            limitQualityOnDrmError = composite.decodeBooleanElement(descriptor, 28)
            // 536870911 is 2^29 - 1, with bits 0 to 28 all set, so every constructor argument
            // below takes the decoded value and no default is applied.
            bitMask = 536870911
        } else {
            // Index-driven path: the format reports which element comes next until it returns -1,
            // the end marker. Elements can be missing, out of order or repeated.
            while (flag) {
                index = composite.decodeElementIndex(descriptor)
                // Each branch reads one element and ORs in its bit. A repeated element reassigns
                // the local with whatever the new read returns, with the earlier value passed as
                // previousValue, and its bit simply stays set.
                when (index) {
                    -1 -> {
                        // Ending the loop instead of returning keeps endStructure on the single
                        // exit path below.
                        flag = false
                    }

                    0 -> {
                        timeChangedInterval = composite.decodeDoubleElement(descriptor, 0)
                        // Bit 1 shl 0. For example, input holding only this element ends with
                        // bitMask 1, and every other argument falls back to its default.
                        bitMask = bitMask or 1
                    }

                    1 -> {
                        languagePropertyNormalization = composite.decodeBooleanElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }

                    2 -> {
                        // The current local is passed as previousValue, so on a repeated element
                        // the format sees the earlier value; on the first occurrence it is still
                        // null.
                        localDynamicDashWindowUpdateInterval = composite
                            .decodeNullableSerializableElement(
                                descriptor,
                                2,
                                Double.Companion.serializer(),
                                localDynamicDashWindowUpdateInterval,
                            )
                        bitMask = bitMask or 4
                    }

                    3 -> {
                        useFiletypeExtractorFallbackForHls = composite.decodeBooleanElement(descriptor, 3)
                        bitMask = bitMask or 8
                    }

                    4 -> {
                        useDrmSessionForClearPeriods = composite.decodeBooleanElement(descriptor, 4)
                        bitMask = bitMask or 16
                    }

                    5 -> {
                        useDrmSessionForClearSources = composite.decodeBooleanElement(descriptor, 5)
                        bitMask = bitMask or 32
                    }

                    6 -> {
                        shouldApplyTtmlRegionWorkaround = composite.decodeBooleanElement(descriptor, 6)
                        bitMask = bitMask or 64
                    }

                    7 -> {
                        devicesThatRequireSurfaceWorkaround = composite.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 7,
                            deserializer = ArrayListSerializer(ContextualSerializer(DeviceDescription::class)),
                            previousValue = devicesThatRequireSurfaceWorkaround,
                        )
                        // Bit 128 is 1 shl 7. An unset bit turns into emptyList() when the object
                        // is built.
                        bitMask = bitMask or 128
                    }

                    8 -> {
                        enableImageMediaPlaylistThumbnailParsingForLive = composite.decodeBooleanElement(descriptor, 8)
                        bitMask = bitMask or 256
                    }

                    9 -> {
                        discardAdsWhileCasting = composite.decodeBooleanElement(descriptor, 9)
                        bitMask = bitMask or 512
                    }

                    10 -> {
                        allowChunklessPreparationForHls = composite.decodeBooleanElement(descriptor, 10)
                        bitMask = bitMask or 1024
                    }

                    11 -> {
                        allowChunklessPreparationForHlsStreamingAds = composite.decodeBooleanElement(descriptor, 11)
                        bitMask = bitMask or 2048
                    }

                    12 -> {
                        enableFrameAboutToBeRenderedEvent = composite.decodeBooleanElement(descriptor, 12)
                        bitMask = bitMask or 4096
                    }

                    13 -> {
                        minForwardBufferLevelForQualityIncrease = composite
                            .decodeNullableSerializableElement(
                                descriptor,
                                13,
                                Double.Companion.serializer(),
                                minForwardBufferLevelForQualityIncrease,
                            )
                        bitMask = bitMask or 8192
                    }

                    14 -> {
                        maxForwardBufferLevelForQualityDecrease = composite
                            .decodeNullableSerializableElement(
                                descriptor,
                                14,
                                Double.Companion.serializer(),
                                maxForwardBufferLevelForQualityDecrease,
                            )
                        bitMask = bitMask or 16384
                    }

                    15 -> {
                        bandwidthFractionAvailableToUse = composite
                            .decodeNullableSerializableElement(
                                descriptor,
                                15,
                                Float.Companion.serializer(),
                                bandwidthFractionAvailableToUse,
                            )
                        bitMask = bitMask or 32768
                    }

                    16 -> {
                        enableMainContentDecodingDuringAds = composite.decodeBooleanElement(descriptor, 16)
                        bitMask = bitMask or 65536
                    }

                    17 -> {
                        assumeEmsgMetadataForHlsChunklessPreparations = composite.decodeBooleanElement(descriptor, 17)
                        bitMask = bitMask or 131072
                    }

                    18 -> {
                        forceReuseVideoCodecReasons = composite.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 18,
                            deserializer = LinkedHashSetSerializer(
                                createSimpleEnumSerializer(
                                    serialName = "com.bitmovin.player.api.ForceReuseVideoCodecReason",
                                    values = ForceReuseVideoCodecReason.values(),
                                ),
                            ),
                            previousValue = forceReuseVideoCodecReasons,
                        )
                        // Bit 262144 is 1 shl 18. An unset bit turns into emptySet() when the
                        // object is built.
                        bitMask = bitMask or 262144
                    }

                    19 -> {
                        releasePlayerTimeout = composite.decodeNullableSerializableElement(
                            descriptor,
                            19,
                            Double.Companion.serializer(),
                            releasePlayerTimeout,
                        )
                        bitMask = bitMask or 524288
                    }

                    20 -> {
                        detachSurfaceTimeout = composite.decodeNullableSerializableElement(
                            descriptor,
                            20,
                            Double.Companion.serializer(),
                            detachSurfaceTimeout,
                        )
                        bitMask = bitMask or 1048576
                    }

                    21 -> {
                        disableAudioTracksWhileInBackground = composite.decodeBooleanElement(descriptor, 21)
                        bitMask = bitMask or 2097152
                    }

                    22 -> {
                        disableVideoTracksWhileInBackground = composite.decodeBooleanElement(descriptor, 22)
                        bitMask = bitMask or 4194304
                    }

                    // Bit 8388608 is 1 shl 23. Even with this bit set, the decoded value may be
                    // null, and the constructor receives it as is.
                    23 -> {
                        loadErrorFallbackConfig = composite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 23,
                            deserializer = ContextualSerializer(
                                LoadErrorFallbackConfig::class,
                                PolymorphicSerializer(LoadErrorFallbackConfig::class)
                                    .nullable as KSerializer<LoadErrorFallbackConfig>,
                                emptyArray(),
                            ),
                            previousValue = loadErrorFallbackConfig,
                        )
                        bitMask = bitMask or 8388608
                    }

                    24 -> {
                        reuseAdsLoaderAcrossImaAds = composite.decodeBooleanElement(descriptor, 24)
                        bitMask = bitMask or 16777216
                    }

                    25 -> {
                        // Unlike the nullable elements, this one is decoded with a non-nullable
                        // polymorphic serializer. That is why the object-building step can apply
                        // !! once bit 33554432 (1 shl 25) is set.
                        bandwidthMeterType = composite.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 25,
                            deserializer = PolymorphicSerializer(BandwidthMeterType::class),
                            previousValue = bandwidthMeterType,
                        )
                        bitMask = bitMask or 33554432
                    }

                    26 -> {
                        attemptVideoFreezeRecovery = composite.decodeBooleanElement(descriptor, 26)
                        bitMask = bitMask or 67108864
                    }

                    27 -> {
                        parseSubtitlesDuringExtraction = composite.decodeBooleanElement(descriptor, 27)
                        bitMask = bitMask or 134217728
                    }

                    28 -> {
                        limitQualityOnDrmError = composite.decodeBooleanElement(descriptor, 28)
                        // Last index handled; bit 268435456 is 1 shl 28.
                        bitMask = bitMask or 268435456
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Runs after the last read and before the object is built, so the format can consume the
        // end of the structure. Without it, the decoder would stay positioned inside this object.
        composite.endStructure(descriptor)
        // Arguments are positional, so their order must follow the TweaksConfig constructor. Each
        // argument takes the decoded local when its bit is set, or else the default that
        // encodeValue treats as skippable. Example: input with only
        // languagePropertyNormalization=false gives bitMask 2, so the first argument is 0.2 and
        // the second is false.
        return TweaksConfig(
            if (bitMask and 1 != 0) {
                timeChangedInterval
            } else {
                // Default 0.2, matching the compareTo(0.2) skip test in encodeValue.
                0.2
            },
            if (bitMask and 2 != 0) {
                languagePropertyNormalization
            } else {
                // Default true, so encodeValue writes this element only when it is false or when
                // defaults are requested.
                true
            },
            if (bitMask and 4 != 0) {
                localDynamicDashWindowUpdateInterval
            } else {
                null
            },
            if (bitMask and 8 != 0) {
                useFiletypeExtractorFallbackForHls
            } else {
                false
            },
            if (bitMask and 16 != 0) {
                useDrmSessionForClearPeriods
            } else {
                false
            },
            if (bitMask and 32 != 0) {
                useDrmSessionForClearSources
            } else {
                false
            },
            if (bitMask and 64 != 0) {
                shouldApplyTtmlRegionWorkaround
            } else {
                // Another element whose default is true, matching the negated check in
                // encodeValue. Elements 11, 16 and 27 follow the same pattern.
                true
            },
            if (bitMask and 128 != 0) {
                // Non-null here, because bit 128 is set only after the non-nullable list decode
                // has assigned a value.
                devicesThatRequireSurfaceWorkaround!!
            } else {
                // A missing list means an empty one, the same value encodeValue compares against
                // before skipping.
                emptyList()
            },
            if (bitMask and 256 != 0) {
                enableImageMediaPlaylistThumbnailParsingForLive
            } else {
                false
            },
            if (bitMask and 512 != 0) {
                discardAdsWhileCasting
            } else {
                false
            },
            if (bitMask and 1024 != 0) {
                allowChunklessPreparationForHls
            } else {
                false
            },
            if (bitMask and 2048 != 0) {
                allowChunklessPreparationForHlsStreamingAds
            } else {
                true
            },
            if (bitMask and 4096 != 0) {
                enableFrameAboutToBeRenderedEvent
            } else {
                false
            },
            if (bitMask and 8192 != 0) {
                minForwardBufferLevelForQualityIncrease
            } else {
                null
            },
            if (bitMask and 16384 != 0) {
                maxForwardBufferLevelForQualityDecrease
            } else {
                null
            },
            if (bitMask and 32768 != 0) {
                bandwidthFractionAvailableToUse
            } else {
                null
            },
            if (bitMask and 65536 != 0) {
                enableMainContentDecodingDuringAds
            } else {
                true
            },
            if (bitMask and 131072 != 0) {
                assumeEmsgMetadataForHlsChunklessPreparations
            } else {
                false
            },
            if (bitMask and 262144 != 0) {
                forceReuseVideoCodecReasons!!
            } else {
                // A missing set becomes emptySet(), matching the emptySet comparison in
                // encodeValue.
                emptySet()
            },
            if (bitMask and 524288 != 0) {
                releasePlayerTimeout
            } else {
                null
            },
            if (bitMask and 1048576 != 0) {
                detachSurfaceTimeout
            } else {
                null
            },
            if (bitMask and 2097152 != 0) {
                disableAudioTracksWhileInBackground
            } else {
                false
            },
            if (bitMask and 4194304 != 0) {
                disableVideoTracksWhileInBackground
            } else {
                false
            },
            if (bitMask and 8388608 != 0) {
                // A set bit with a decoded null and an unset bit both yield null.
                loadErrorFallbackConfig
            } else {
                null
            },
            if (bitMask and 16777216 != 0) {
                reuseAdsLoaderAcrossImaAds
            } else {
                false
            },
            if (bitMask and 33554432 != 0) {
                bandwidthMeterType!!
            } else {
                // A new Default instance is the fallback. encodeValue skips this element by
                // comparing against another new Default(), so round-tripping depends on
                // BandwidthMeterType's equality.
                BandwidthMeterType.Default()
            },
            // constructor argument that is not part of the serialized form
            null,
            if (bitMask and 67108864 != 0) {
                attemptVideoFreezeRecovery
            } else {
                false
            },
            if (bitMask and 134217728 != 0) {
                parseSubtitlesDuringExtraction
            } else {
                true
            },
            if (bitMask and 268435456 != 0) {
                limitQualityOnDrmError
            } else {
                false
            },
        )
    }

    /**
     * Writes each element only if the format asks for defaults through shouldEncodeElementDefault,
     * or if the value differs from the default deserialize would restore, so an omitted element
     * reads back as the same value. Elements are written in index order 0 to 28 inside one
     * beginStructure/endStructure pair. With Json's default settings, a config made entirely of
     * defaults encodes as an empty object.
     */
    internal fun encodeValue(encoder: Encoder, value: TweaksConfig) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // compareTo returns 0 only for exactly 0.2, so 0.2 is skipped and 0.5 is written. NaN
        // compares unequal and is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.timeChangedInterval.compareTo(0.2) != 0) {
            compositeOutput.encodeDoubleElement(descriptor, 0, value.timeChangedInterval)
        }
        // Negated test because this element's default is true: only false differs from what
        // deserialize would restore.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || !value.languagePropertyNormalization) {
            compositeOutput.encodeBooleanElement(descriptor, 1, value.languagePropertyNormalization)
        }
        // A nullable element is written when non-null. When defaults are requested, a null is
        // written explicitly through the nullable serializer.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.localDynamicDashWindowUpdateInterval != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                Double.serializer(),
                value.localDynamicDashWindowUpdateInterval,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.useFiletypeExtractorFallbackForHls) {
            compositeOutput.encodeBooleanElement(descriptor, 3, value.useFiletypeExtractorFallbackForHls)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.useDrmSessionForClearPeriods) {
            compositeOutput.encodeBooleanElement(descriptor, 4, value.useDrmSessionForClearPeriods)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.useDrmSessionForClearSources) {
            compositeOutput.encodeBooleanElement(descriptor, 5, value.useDrmSessionForClearSources)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || !value.shouldApplyTtmlRegionWorkaround) {
            compositeOutput.encodeBooleanElement(descriptor, 6, value.shouldApplyTtmlRegionWorkaround)
        }
        // Compares by list equality against an empty list, so any list with entries is written.
        // Encoding those entries needs a DeviceDescription serializer registered in the encoder's
        // module, because the contextual serializer has no fallback.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.devicesThatRequireSurfaceWorkaround != emptyList<Any>()
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                7,
                ArrayListSerializer(ContextualSerializer(DeviceDescription::class)),
                value.devicesThatRequireSurfaceWorkaround,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.enableImageMediaPlaylistThumbnailParsingForLive) {
            compositeOutput.encodeBooleanElement(descriptor, 8, value.enableImageMediaPlaylistThumbnailParsingForLive)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.discardAdsWhileCasting) {
            compositeOutput.encodeBooleanElement(descriptor, 9, value.discardAdsWhileCasting)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.allowChunklessPreparationForHls) {
            compositeOutput.encodeBooleanElement(descriptor, 10, value.allowChunklessPreparationForHls)
        }
        // Default-true element, written only when false unless defaults are requested.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || !value.allowChunklessPreparationForHlsStreamingAds) {
            compositeOutput.encodeBooleanElement(descriptor, 11, value.allowChunklessPreparationForHlsStreamingAds)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 12) || value.enableFrameAboutToBeRenderedEvent) {
            compositeOutput.encodeBooleanElement(descriptor, 12, value.enableFrameAboutToBeRenderedEvent)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 13) || value.minForwardBufferLevelForQualityIncrease != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                13,
                Double.serializer(),
                value.minForwardBufferLevelForQualityIncrease,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 14) || value.maxForwardBufferLevelForQualityDecrease != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                14,
                Double.serializer(),
                value.maxForwardBufferLevelForQualityDecrease,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 15) || value.bandwidthFractionAvailableToUse != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                15,
                Float.serializer(),
                value.bandwidthFractionAvailableToUse,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 16) || !value.enableMainContentDecodingDuringAds) {
            compositeOutput.encodeBooleanElement(descriptor, 16, value.enableMainContentDecodingDuringAds)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 17) || value.assumeEmsgMetadataForHlsChunklessPreparations
        ) {
            compositeOutput.encodeBooleanElement(
                descriptor,
                17,
                value.assumeEmsgMetadataForHlsChunklessPreparations,
            )
        }
        // Compares by set equality against an empty set, so any non-empty set is written. It uses
        // the same freshly built enum serializer as deserialize.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 18) || value.forceReuseVideoCodecReasons != emptySet<Any>()
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                18,
                LinkedHashSetSerializer(
                    createSimpleEnumSerializer(
                        serialName = "com.bitmovin.player.api.ForceReuseVideoCodecReason",
                        values = ForceReuseVideoCodecReason.values(),
                    ),
                ),
                value.forceReuseVideoCodecReasons,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 19) || value.releasePlayerTimeout != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                19,
                Double.serializer(),
                value.releasePlayerTimeout,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 20) || value.detachSurfaceTimeout != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                20,
                Double.serializer(),
                value.detachSurfaceTimeout,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 21) || value.disableAudioTracksWhileInBackground) {
            compositeOutput.encodeBooleanElement(descriptor, 21, value.disableAudioTracksWhileInBackground)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 22) || value.disableVideoTracksWhileInBackground) {
            compositeOutput.encodeBooleanElement(descriptor, 22, value.disableVideoTracksWhileInBackground)
        }
        // Uses the same contextual serializer with a polymorphic fallback as deserialize, so both
        // directions resolve the concrete type the same way.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 23) || value.loadErrorFallbackConfig != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                23,
                ContextualSerializer(
                    LoadErrorFallbackConfig::class,
                    PolymorphicSerializer(LoadErrorFallbackConfig::class)
                        .nullable as KSerializer<LoadErrorFallbackConfig>,
                    emptyArray(),
                ),
                value.loadErrorFallbackConfig,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 24) || value.reuseAdsLoaderAcrossImaAds) {
            compositeOutput.encodeBooleanElement(descriptor, 24, value.reuseAdsLoaderAcrossImaAds)
        }
        // Skipped only when the value equals a newly created BandwidthMeterType.Default(). Any
        // other value is written with the polymorphic serializer, which looks up its subclass in
        // the module.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 25) || value.bandwidthMeterType != BandwidthMeterType.Default()
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                25,
                PolymorphicSerializer(BandwidthMeterType::class),
                value.bandwidthMeterType,
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 26) || value.attemptVideoFreezeRecovery) {
            compositeOutput.encodeBooleanElement(descriptor, 26, value.attemptVideoFreezeRecovery)
        }
        // Default-true element again, written only when false unless defaults are requested.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 27) || !value.parseSubtitlesDuringExtraction) {
            compositeOutput.encodeBooleanElement(descriptor, 27, value.parseSubtitlesDuringExtraction)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 28) || value.limitQualityOnDrmError) {
            compositeOutput.encodeBooleanElement(descriptor, 28, value.limitQualityOnDrmError)
        }
        // Closes the structure opened at the start of this method. Formats such as Json emit the
        // closing brace here.
        compositeOutput.endStructure(descriptor)
    }
}
