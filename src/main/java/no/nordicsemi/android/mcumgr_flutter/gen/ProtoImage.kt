/*
 * Defines a protobuf message that carries an image number, an optional slot, an optional hash and
 * a byte payload, and keeps any unrecognised wire bytes in unknownFields. The companion ADAPTER
 * converts between this class and proto3 wire bytes, and encodedSize, both encode methods and
 * decode all follow the same per-field presence rules. Equality, hashing and copy all include
 * unknownFields, while redact clears them.
 */
package no.nordicsemi.android.mcumgr_flutter.gen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

public class ProtoImage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val image: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  public val slot: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    schemaIndex = 2,
  )
  public val hash: ByteString? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 3,
  )
  public val data_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoImage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are made only through the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknownFields take part in the comparison, so two messages with equal declared fields
   * but different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoImage) return false
    if (unknownFields != other.unknownFields) return false
    if (image != other.image) return false
    if (slot != other.slot) return false
    if (hash != other.hash) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really comes out as 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image.hashCode()
      result = result * 37 + (slot?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null slot and hash are left out, but image and data_ are always printed, even when they hold
   * their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "image=$image"
    if (slot != null) result += "slot=$slot"
    if (hash != null) result += "hash=$hash"
    result += "data_=$data_"
    return result.joinToString(prefix = "ProtoImage{", separator = ", ", postfix = "}")
  }

  public fun copy(
      image: Int = this.image,
      slot: Int? = this.slot,
      hash: ByteString? = this.hash,
      data_: ByteString = this.data_,
      unknownFields: ByteString = this.unknownFields
  ): ProtoImage = ProtoImage(image, slot, hash, data_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProtoImage> = object : ProtoAdapter<ProtoImage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoImage::class, 
      "type.googleapis.com/ProtoImage", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      // This must apply the same skip rules as encode. For example, image=0, slot=null, hash=null
      // and empty data_ give a size equal to unknownFields.size alone.
      override fun encodedSize(value: ProtoImage): Int {
        var size = value.unknownFields.size
        // Under proto3 identity omission, image is written only when non-zero, so 0 and absent
        // look the same on the wire.
        if (value.image != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.image)
        // Wire's encodedSizeWithTag returns 0 for a null value, so a missing slot or hash adds
        // nothing.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.slot)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.hash)
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProtoImage) {
        if (value.image != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.image)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.slot)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.hash)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4,
            value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so fields are emitted in descending
      // order to read as tags 1 to 4 followed by unknown bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ProtoImage) {
        writer.writeBytes(value.unknownFields)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4,
            value.data_)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.hash)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.slot)
        if (value.image != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.image)
      }

      // Locals start at the constructor defaults, so absent fields decode to 0, null or empty. A
      // repeated tag overwrites the earlier value.
      override fun decode(reader: ProtoReader): ProtoImage {
        var image = 0
        var data_ = ByteString.EMPTY
        var slot: Int? = null
        var hash: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image = ProtoAdapter.INT32.decode(reader)
            2 -> slot = ProtoAdapter.INT32.decode(reader)
            3 -> hash = ProtoAdapter.BYTES.decode(reader)
            4 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProtoImage(
          image = image,
          slot = slot,
          hash = hash,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, because no declared field is marked for redaction here.
      override fun redact(value: ProtoImage): ProtoImage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
