/*
 * Carries the arguments of a firmware update call: a device uuid, an optional hash, the firmware
 * bytes and an optional ProtoFirmwareUpgradeConfiguration. A Wire ProtoAdapter in the companion
 * turns the message to and from proto3 bytes. Three fields are left out of the encoding when they
 * hold their defaults: an empty uuid, empty firmware bytes and a null configuration. The hash is
 * left out only when it is null, so presence is told apart from emptiness for that field alone.
 * Unrecognised tags survive a decode and re-encode through unknownFields, which also take part in
 * equals and hashCode.
 */
package no.nordicsemi.android.mcumgr_flutter.gen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * hash is the only field without OMIT_IDENTITY. A non-null but empty hash is therefore still
 * written with tag 2, while firmware_data equal to ByteString.EMPTY is skipped entirely.
 */
public class ProtoUpdateCallArgument(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deviceUuid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val device_uuid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 1,
  )
  public val hash: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "firmwareData",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val firmware_data: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 4,
    adapter =
        "no.nordicsemi.android.mcumgr_flutter.gen.ProtoFirmwareUpgradeConfiguration#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val configuration: ProtoFirmwareUpgradeConfiguration? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoUpdateCallArgument, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use the constructor or copy to build a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoUpdateCallArgument) return false
    // Unknown bytes are compared as well, so messages that differ only in unrecognised tags are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (device_uuid != other.device_uuid) return false
    if (hash != other.hash) return false
    if (firmware_data != other.firmware_data) return false
    if (configuration != other.configuration) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class after the first nonzero computation. Null hash and
    // configuration each contribute 0 before the next multiply by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_uuid.hashCode()
      result = result * 37 + (hash?.hashCode() ?: 0)
      result = result * 37 + firmware_data.hashCode()
      result = result * 37 + (configuration?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // device_uuid goes through sanitize, firmware_data is always listed, and hash and
    // configuration appear only when non-null.
    result += """device_uuid=${sanitize(device_uuid)}"""
    if (hash != null) result += """hash=$hash"""
    result += """firmware_data=$firmware_data"""
    if (configuration != null) result += """configuration=$configuration"""
    return result.joinToString(prefix = "ProtoUpdateCallArgument{", separator = ", ", postfix = "}")
  }

  public fun copy(
    device_uuid: String = this.device_uuid,
    hash: ByteString? = this.hash,
    firmware_data: ByteString = this.firmware_data,
    configuration: ProtoFirmwareUpgradeConfiguration? = this.configuration,
    unknownFields: ByteString = this.unknownFields,
  ): ProtoUpdateCallArgument = ProtoUpdateCallArgument(device_uuid, hash, firmware_data, configuration,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProtoUpdateCallArgument> = object :
        ProtoAdapter<ProtoUpdateCallArgument>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoUpdateCallArgument::class, 
      "type.googleapis.com/ProtoUpdateCallArgument", 
      PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun encodedSize(value: ProtoUpdateCallArgument): Int {
        var size = value.unknownFields.size
        // Every field is checked against its default except hash, which relies on Wire's
        // encodedSizeWithTag returning 0 for null. With all fields at their defaults and no
        // unknown bytes, the size is 0.
        if (value.device_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.device_uuid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.hash)
        if (value.firmware_data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3,
            value.firmware_data)
        if (value.configuration != null) size +=
            ProtoFirmwareUpgradeConfiguration.ADAPTER.encodedSizeWithTag(4, value.configuration)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProtoUpdateCallArgument) {
        if (value.device_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_uuid)
        // A null hash writes nothing, because ProtoAdapter.encodeWithTag returns without writing
        // for a null value. An empty non-null hash writes the tag with length 0.
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hash)
        if (value.firmware_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3,
            value.firmware_data)
        if (value.configuration != null)
            ProtoFirmwareUpgradeConfiguration.ADAPTER.encodeWithTag(writer, 4, value.configuration)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ProtoUpdateCallArgument) {
        // The steps are reversed from the forward encode because ReverseProtoWriter fills its
        // buffer from the end. Reversing them makes tag 1 come out first and unknown fields last.
        writer.writeBytes(value.unknownFields)
        if (value.configuration != null)
            ProtoFirmwareUpgradeConfiguration.ADAPTER.encodeWithTag(writer, 4, value.configuration)
        if (value.firmware_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3,
            value.firmware_data)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hash)
        if (value.device_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_uuid)
      }

      override fun decode(reader: ProtoReader): ProtoUpdateCallArgument {
        var device_uuid: String = ""
        var hash: ByteString? = null
        var firmware_data: ByteString = ByteString.EMPTY
        var configuration: ProtoFirmwareUpgradeConfiguration? = null
        // Tags that never appear keep these defaults. If a tag repeats, the last value read
        // replaces the earlier one, and that includes configuration, which is reassigned rather
        // than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_uuid = ProtoAdapter.STRING.decode(reader)
            2 -> hash = ProtoAdapter.BYTES.decode(reader)
            3 -> firmware_data = ProtoAdapter.BYTES.decode(reader)
            4 -> configuration =
                ProtoFirmwareUpgradeConfiguration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProtoUpdateCallArgument(
          device_uuid = device_uuid,
          hash = hash,
          firmware_data = firmware_data,
          configuration = configuration,
          unknownFields = unknownFields
        )
      }

      // Only configuration is passed to its adapter's redact, and unknown fields are cleared.
      // device_uuid, hash and firmware_data are copied through unchanged.
      override fun redact(value: ProtoUpdateCallArgument): ProtoUpdateCallArgument = value.copy(
        configuration = value.configuration?.let(ProtoFirmwareUpgradeConfiguration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
