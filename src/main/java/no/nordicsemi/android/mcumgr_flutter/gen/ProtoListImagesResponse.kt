/*
 * Holds a proto3 message with a string uuid, a boolean flag and a repeated list of ProtoImageSlot
 * entries, and converts it to and from protobuf bytes. The companion ADAPTER does all byte work:
 * decode builds an instance from tags, while encode, encodedSize and redact read an instance's
 * fields. Instances are immutable, and copy builds changed ones. Unrecognised tags are kept as raw
 * bytes in unknownFields and written back on encode, so they survive a decode and re-encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every field defaults to its proto3 default value, so an instance built with no arguments encodes
 * to zero bytes.
 */
class ProtoListImagesResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uuid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val existing: Boolean = false,
  images: List<ProtoImageSlot> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoListImagesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "no.nordicsemi.android.mcumgr_flutter.gen.ProtoImageSlot#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Declared in the body so the constructor argument passes through immutableCopyOf before it is
   * stored.
   */
  val images: List<ProtoImageSlot> = immutableCopyOf("images", images)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers change a message through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoListImagesResponse) return false
    // unknownFields count toward equality, so messages with equal known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (existing != other.existing) return false
    if (images != other.images) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + existing.hashCode()
      result = result * 37 + images.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uuid=${sanitize(uuid)}"""
    result += """existing=$existing"""
    // The list is printed only when non-empty, while uuid and existing always appear.
    if (images.isNotEmpty()) result += """images=$images"""
    return result.joinToString(prefix = "ProtoListImagesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    uuid: String = this.uuid,
    existing: Boolean = this.existing,
    images: List<ProtoImageSlot> = this.images,
    unknownFields: ByteString = this.unknownFields,
  ): ProtoListImagesResponse = ProtoListImagesResponse(uuid, existing, images, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoListImagesResponse> = object :
        ProtoAdapter<ProtoListImagesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoListImagesResponse::class, 
      "type.googleapis.com/ProtoListImagesResponse", 
      PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun encodedSize(`value`: ProtoListImagesResponse): Int {
        var size = value.unknownFields.size
        // Fields equal to their defaults are skipped; for example uuid "ab" adds one tag byte, one
        // length byte and two data bytes, 4 in all, and existing true adds 2.
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        if (value.existing != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.existing)
        // No default check is needed here because an empty list adds 0 bytes.
        size += ProtoImageSlot.ADAPTER.asRepeated().encodedSizeWithTag(3, value.images)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ProtoListImagesResponse) {
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        if (value.existing != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.existing)
        ProtoImageSlot.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.images)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order,
      // unknownFields first, to give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ProtoListImagesResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoImageSlot.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.images)
        if (value.existing != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.existing)
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
      }

      override fun decode(reader: ProtoReader): ProtoListImagesResponse {
        var uuid: String = ""
        var existing: Boolean = false
        val images = mutableListOf<ProtoImageSlot>()
        // forEachTag loops over the tags until the message ends and returns the bytes of skipped
        // tags; a repeated tag 1 or 2 overwrites the earlier value, while each tag 3 appends
        // another slot.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> existing = ProtoAdapter.BOOL.decode(reader)
            3 -> images.add(ProtoImageSlot.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ProtoListImagesResponse(
          uuid = uuid,
          existing = existing,
          images = images,
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknownFields and redacts each image slot with its own adapter, leaving
      // uuid and existing unchanged.
      override fun redact(`value`: ProtoListImagesResponse): ProtoListImagesResponse = value.copy(
        images = value.images.redactElements(ProtoImageSlot.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
