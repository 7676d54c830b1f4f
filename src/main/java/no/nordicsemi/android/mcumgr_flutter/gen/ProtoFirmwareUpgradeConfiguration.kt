/*
 * Holds six firmware-upgrade settings as a proto3 message and converts them to and from protobuf
 * bytes with the Wire library. The class carries the values plus any bytes it could not interpret.
 * The companion ADAPTER computes the encoded size, writes the fields forward or in reverse, and
 * reads them back. The two nested enums supply the adapters for tags 4 and 6. Every field defaults
 * to zero, false or its first enum constant. Those defaults are skipped when writing and restored
 * when reading, so a message holding only defaults encodes to nothing but its unknown bytes.
 */
package no.nordicsemi.android.mcumgr_flutter.gen

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable value whose constructor parameters each map to one protobuf tag. unknownFields keeps
 * bytes from unrecognised tags, and enum numbers that could not be mapped, so they survive a
 * decode-then-encode round trip.
 */
class ProtoFirmwareUpgradeConfiguration(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val estimatedSwapTimeMs: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val eraseAppSettings: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val pipelineDepth: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "no.nordicsemi.android.mcumgr_flutter.gen.ProtoFirmwareUpgradeConfiguration${'$'}ImageUploadAlignment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val byteAlignment: ImageUploadAlignment = ImageUploadAlignment.DISABLED,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val reassemblyBufferSize: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "no.nordicsemi.android.mcumgr_flutter.gen.ProtoFirmwareUpgradeConfiguration${'$'}FirmwareUpgradeMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val firmwareUpgradeMode: FirmwareUpgradeMode = FirmwareUpgradeMode.TEST_ONLY,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoFirmwareUpgradeConfiguration, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws, and is hidden from Kotlin callers. Use copy to derive a changed message
  // instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is part of equality, so two messages with the same six values but different
  // unrecognised bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoFirmwareUpgradeConfiguration) return false
    if (unknownFields != other.unknownFields) return false
    if (estimatedSwapTimeMs != other.estimatedSwapTimeMs) return false
    if (eraseAppSettings != other.eraseAppSettings) return false
    if (pipelineDepth != other.pipelineDepth) return false
    if (byteAlignment != other.byteAlignment) return false
    if (reassemblyBufferSize != other.reassemblyBufferSize) return false
    if (firmwareUpgradeMode != other.firmwareUpgradeMode) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
  // message whose real hash is 0 therefore recomputes on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order affects the result.
      result = result * 37 + estimatedSwapTimeMs.hashCode()
      result = result * 37 + eraseAppSettings.hashCode()
      result = result * 37 + pipelineDepth.hashCode()
      result = result * 37 + byteAlignment.hashCode()
      result = result * 37 + reassemblyBufferSize.hashCode()
      result = result * 37 + firmwareUpgradeMode.hashCode()
      hashCode = result
    }
    return result
  }

  // Prints all six fields, including defaults, but leaves out unknownFields.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """estimatedSwapTimeMs=$estimatedSwapTimeMs"""
    result += """eraseAppSettings=$eraseAppSettings"""
    result += """pipelineDepth=$pipelineDepth"""
    result += """byteAlignment=$byteAlignment"""
    result += """reassemblyBufferSize=$reassemblyBufferSize"""
    result += """firmwareUpgradeMode=$firmwareUpgradeMode"""
    return result.joinToString(prefix = "ProtoFirmwareUpgradeConfiguration{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this message's current value, including unknownFields. A copy
  // changing only pipelineDepth still carries the old unrecognised bytes.
  public fun copy(
    estimatedSwapTimeMs: Long = this.estimatedSwapTimeMs,
    eraseAppSettings: Boolean = this.eraseAppSettings,
    pipelineDepth: Long = this.pipelineDepth,
    byteAlignment: ImageUploadAlignment = this.byteAlignment,
    reassemblyBufferSize: Long = this.reassemblyBufferSize,
    firmwareUpgradeMode: FirmwareUpgradeMode = this.firmwareUpgradeMode,
    unknownFields: ByteString = this.unknownFields
  ): ProtoFirmwareUpgradeConfiguration = ProtoFirmwareUpgradeConfiguration(estimatedSwapTimeMs,
      eraseAppSettings, pipelineDepth, byteAlignment, reassemblyBufferSize, firmwareUpgradeMode,
      unknownFields)

  // value is the number written on the wire for each constant, not a byte count.
  public enum class ImageUploadAlignment(
    override val `value`: Int
  ) : WireEnum {
    // DISABLED is 0, the proto3 default, so a message with this alignment never writes tag 4.
    DISABLED(0),
    TWO_BYTE(1),
    FOUR_BYTE(2),
    EIGHT_BYTE(3),
    SIXTEEN_BYTE(4),
    ;

    public companion object {
      /**
       * Reads and writes the enum as a varint. DISABLED is passed as the identity value for
       * proto3.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ImageUploadAlignment> =
          object : EnumAdapter<ImageUploadAlignment>(
            ImageUploadAlignment::class,
            Syntax.PROTO_3,
            DISABLED
          ) {
        override fun fromValue(`value`: Int): ImageUploadAlignment? = ImageUploadAlignment.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 4. The adapter then fails with
       * EnumConstantNotFoundException, which decode catches.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ImageUploadAlignment? = when (value) {
        0 -> DISABLED
        1 -> TWO_BYTE
        2 -> FOUR_BYTE
        3 -> EIGHT_BYTE
        4 -> SIXTEEN_BYTE
        else -> null
      }
    }
  }

  public enum class FirmwareUpgradeMode(
    override val `value`: Int
  ) : WireEnum {
    /**
     * TEST_ONLY is 0, so it is the default and is never written for tag 6.
     */
    TEST_ONLY(0),
    CONFIRM_ONLY(1),
    TEST_AND_CONFIRM(2),
    UPLOAD_ONLY(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FirmwareUpgradeMode> =
          object : EnumAdapter<FirmwareUpgradeMode>(
            FirmwareUpgradeMode::class,
            Syntax.PROTO_3,
            TEST_ONLY
          ) {
        override fun fromValue(`value`: Int): FirmwareUpgradeMode? = FirmwareUpgradeMode.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): FirmwareUpgradeMode? = when (value) {
        0 -> TEST_ONLY
        1 -> CONFIRM_ONLY
        2 -> TEST_AND_CONFIRM
        3 -> UPLOAD_ONLY
        else -> null
      }
    }
  }

  public companion object {
    /**
     * A message adapter, so it uses length-delimited encoding when nested. The type URL and the
     * proto file name identify the schema.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ProtoFirmwareUpgradeConfiguration> = object :
        ProtoAdapter<ProtoFirmwareUpgradeConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoFirmwareUpgradeConfiguration::class, 
      "type.googleapis.com/ProtoFirmwareUpgradeConfiguration", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      // Must agree exactly with what both encode methods write. It counts unknown bytes plus each
      // non-default field. For example, estimatedSwapTimeMs = 5 adds one key byte and one varint
      // byte, 2 in total. A negative INT64 value takes 10 value bytes.
      override fun encodedSize(`value`: ProtoFirmwareUpgradeConfiguration): Int {
        var size = value.unknownFields.size
        if (value.estimatedSwapTimeMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.estimatedSwapTimeMs)
        if (value.eraseAppSettings != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.eraseAppSettings)
        if (value.pipelineDepth != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.pipelineDepth)
        if (value.byteAlignment != ImageUploadAlignment.DISABLED) size += ImageUploadAlignment.ADAPTER.encodedSizeWithTag(4, value.byteAlignment)
        // UINT64 treats the Long as unsigned, so a negative reassemblyBufferSize encodes as a
        // large number taking 10 value bytes.
        if (value.reassemblyBufferSize != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.reassemblyBufferSize)
        if (value.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY) size += FirmwareUpgradeMode.ADAPTER.encodedSizeWithTag(6, value.firmwareUpgradeMode)
        return size
      }

      // Writes tags in ascending order with defaults skipped, then appends the unrecognised bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, `value`: ProtoFirmwareUpgradeConfiguration) {
        if (value.estimatedSwapTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.estimatedSwapTimeMs)
        if (value.eraseAppSettings != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.eraseAppSettings)
        if (value.pipelineDepth != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.pipelineDepth)
        if (value.byteAlignment != ImageUploadAlignment.DISABLED) ImageUploadAlignment.ADAPTER.encodeWithTag(writer, 4,
            value.byteAlignment)
        if (value.reassemblyBufferSize != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.reassemblyBufferSize)
        if (value.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY) FirmwareUpgradeMode.ADAPTER.encodeWithTag(writer,
            6, value.firmwareUpgradeMode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end. Writing unknown bytes first and then
      // tags 6 down to 1 gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ProtoFirmwareUpgradeConfiguration) {
        writer.writeBytes(value.unknownFields)
        if (value.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY) FirmwareUpgradeMode.ADAPTER.encodeWithTag(writer,
            6, value.firmwareUpgradeMode)
        if (value.reassemblyBufferSize != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            value.reassemblyBufferSize)
        if (value.byteAlignment != ImageUploadAlignment.DISABLED) ImageUploadAlignment.ADAPTER.encodeWithTag(writer, 4,
            value.byteAlignment)
        if (value.pipelineDepth != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.pipelineDepth)
        if (value.eraseAppSettings != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.eraseAppSettings)
        if (value.estimatedSwapTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.estimatedSwapTimeMs)
      }

      // Each local starts at its default, so any tag absent from the input leaves the default in
      // place. If a tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ProtoFirmwareUpgradeConfiguration {
        var estimatedSwapTimeMs: Long = 0L
        var eraseAppSettings: Boolean = false
        var pipelineDepth: Long = 0L
        var byteAlignment: ImageUploadAlignment = ImageUploadAlignment.DISABLED
        var reassemblyBufferSize: Long = 0L
        var firmwareUpgradeMode: FirmwareUpgradeMode = FirmwareUpgradeMode.TEST_ONLY
        // forEachTag runs the block once per field in the input and returns the bytes collected by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> estimatedSwapTimeMs = ProtoAdapter.INT64.decode(reader)
            2 -> eraseAppSettings = ProtoAdapter.BOOL.decode(reader)
            3 -> pipelineDepth = ProtoAdapter.INT64.decode(reader)
            // If the number has no matching constant, it is kept as an unknown varint field and
            // byteAlignment keeps its earlier value, DISABLED if none was read. Re-encoding then
            // writes the raw number back from unknownFields.
            4 -> try {
              byteAlignment = ImageUploadAlignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> reassemblyBufferSize = ProtoAdapter.UINT64.decode(reader)
            // Same fallback as tag 4. An unmapped mode number goes to unknownFields, and
            // firmwareUpgradeMode stays at its earlier value, TEST_ONLY if none was read.
            6 -> try {
              firmwareUpgradeMode = FirmwareUpgradeMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ProtoFirmwareUpgradeConfiguration(
          estimatedSwapTimeMs = estimatedSwapTimeMs,
          eraseAppSettings = eraseAppSettings,
          pipelineDepth = pipelineDepth,
          byteAlignment = byteAlignment,
          reassemblyBufferSize = reassemblyBufferSize,
          firmwareUpgradeMode = firmwareUpgradeMode,
          unknownFields = unknownFields
        )
      }

      // Keeps all six values and drops only the unrecognised bytes.
      override fun redact(`value`: ProtoFirmwareUpgradeConfiguration): ProtoFirmwareUpgradeConfiguration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
