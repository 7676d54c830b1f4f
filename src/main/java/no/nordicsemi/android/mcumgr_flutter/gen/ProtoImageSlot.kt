/*
 * Holds one image/slot record of nine proto3 fields plus any bytes it does not recognise, and
 * converts it to and from protobuf wire format through the companion ADAPTER. Outgoing values pass
 * through encode, which writes only fields that differ from their defaults. Incoming bytes pass
 * through decode, which starts each field at that default and overwrites it for each tag it reads.
 * equals, hashCode and copy all carry unknownFields along with the named fields, so a value that
 * is decoded and then re-encoded keeps tags this class has no field for.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * The constructor defaults are the same values that encode skips, so ProtoImageSlot() with no
 * arguments encodes to zero bytes, because version is null and unknownFields is empty.
 */
class ProtoImageSlot(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val image: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val slot: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  val version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val hash: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val bootable: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val pending: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val confirmed: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val active: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val permanent: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoImageSlot, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError. DeprecationLevel.HIDDEN keeps it out of Kotlin call sites, so
  // new values come from the constructor or copy.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then every field in tag order. Two values that differ only in
  // unrecognised bytes are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoImageSlot) return false
    if (unknownFields != other.unknownFields) return false
    if (image != other.image) return false
    if (slot != other.slot) return false
    if (version != other.version) return false
    if (hash != other.hash) return false
    if (bootable != other.bootable) return false
    if (pending != other.pending) return false
    if (confirmed != other.confirmed) return false
    if (active != other.active) return false
    if (permanent != other.permanent) return false
    return true
  }

  // The inherited hashCode field serves as a cache in which 0 means not yet computed. A value
  // whose real hash is 0 is recomputed on every call but still returns the same number.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, wrapping silently on Int
      // overflow. For example, an empty unknownFields hash h and image 5 give h*37 + 5 before slot
      // is folded in.
      result = result * 37 + image.hashCode()
      result = result * 37 + slot.hashCode()
      // A null version contributes 0, the same amount a field whose own hash is 0 would add.
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + hash.hashCode()
      result = result * 37 + bootable.hashCode()
      result = result * 37 + pending.hashCode()
      result = result * 37 + confirmed.hashCode()
      result = result * 37 + active.hashCode()
      result = result * 37 + permanent.hashCode()
      hashCode = result
    }
    return result
  }

  // A null version is left out entirely, and a present one goes through sanitize. Every other
  // field is printed even at its default, with hash shown in ByteString's own text form.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image=$image"""
    result += """slot=$slot"""
    if (version != null) result += """version=${sanitize(version)}"""
    result += """hash=$hash"""
    result += """bootable=$bootable"""
    result += """pending=$pending"""
    result += """confirmed=$confirmed"""
    result += """active=$active"""
    result += """permanent=$permanent"""
    return result.joinToString(prefix = "ProtoImageSlot{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, including unknownFields. redact relies on this
  // and overrides only unknownFields.
  fun copy(
    image: Long = this.image,
    slot: Long = this.slot,
    version: String? = this.version,
    hash: ByteString = this.hash,
    bootable: Boolean = this.bootable,
    pending: Boolean = this.pending,
    confirmed: Boolean = this.confirmed,
    active: Boolean = this.active,
    permanent: Boolean = this.permanent,
    unknownFields: ByteString = this.unknownFields
  ): ProtoImageSlot = ProtoImageSlot(image, slot, version, hash, bootable, pending, confirmed,
      active, permanent, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a plain static field to Java. The same instance is handed to
    // the Message constructor, and that is how a message finds its encoder. The arguments give
    // length-delimited encoding for nesting, the type URL, proto3 syntax, no identity value and
    // the schema file name.
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoImageSlot> = object : ProtoAdapter<ProtoImageSlot>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoImageSlot::class, 
      "type.googleapis.com/ProtoImageSlot", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      // The skip conditions must mirror encode exactly, or the declared size will not match the
      // bytes written. For example, only image = 5 gives one tag byte plus one varint byte, for a
      // total of 2.
      override fun encodedSize(`value`: ProtoImageSlot): Int {
        var size = value.unknownFields.size
        if (value.image != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.image)
        if (value.slot != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.slot)
        // No guard is needed because a null version adds nothing. An empty but non-null string is
        // still counted, unlike the defaults of the other fields.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        if (value.hash != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.hash)
        if (value.bootable != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.bootable)
        if (value.pending != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.pending)
        if (value.confirmed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.confirmed)
        if (value.active != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.active)
        if (value.permanent != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.permanent)
        return size
      }

      // Writes present fields in ascending tag order, then appends the unrecognised bytes
      // unchanged at the end.
      override fun encode(writer: ProtoWriter, `value`: ProtoImageSlot) {
        if (value.image != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.image)
        if (value.slot != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.slot)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        if (value.hash != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash)
        if (value.bootable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.bootable)
        if (value.pending != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.pending)
        if (value.confirmed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.confirmed)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.active)
        if (value.permanent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.permanent)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back. Running the same steps in exactly the
      // opposite order, unknownFields first and tag 1 last, yields the same byte sequence as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ProtoImageSlot) {
        writer.writeBytes(value.unknownFields)
        if (value.permanent != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.permanent)
        if (value.active != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.active)
        if (value.confirmed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.confirmed)
        if (value.pending != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.pending)
        if (value.bootable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.bootable)
        if (value.hash != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        if (value.slot != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.slot)
        if (value.image != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.image)
      }

      // A tag absent from the input leaves its field at the default. A tag that appears twice
      // keeps the last value read, since each read overwrites the variable.
      override fun decode(reader: ProtoReader): ProtoImageSlot {
        var image: Long = 0L
        var slot: Long = 0L
        var version: String? = null
        var hash: ByteString = ByteString.EMPTY
        var bootable: Boolean = false
        var pending: Boolean = false
        var confirmed: Boolean = false
        var active: Boolean = false
        var permanent: Boolean = false
        // forEachTag loops until the message ends and returns, as a ByteString, whatever
        // readUnknownField collected for tags outside 1 through 9.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image = ProtoAdapter.UINT64.decode(reader)
            2 -> slot = ProtoAdapter.UINT64.decode(reader)
            3 -> version = ProtoAdapter.STRING.decode(reader)
            4 -> hash = ProtoAdapter.BYTES.decode(reader)
            5 -> bootable = ProtoAdapter.BOOL.decode(reader)
            6 -> pending = ProtoAdapter.BOOL.decode(reader)
            7 -> confirmed = ProtoAdapter.BOOL.decode(reader)
            8 -> active = ProtoAdapter.BOOL.decode(reader)
            9 -> permanent = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProtoImageSlot(
          image = image,
          slot = slot,
          version = version,
          hash = hash,
          bootable = bootable,
          pending = pending,
          confirmed = confirmed,
          active = active,
          permanent = permanent,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. None of the nine named fields is marked as redacted, so all
      // of them pass through unchanged.
      override fun redact(`value`: ProtoImageSlot): ProtoImageSlot = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0, so the serialized form does not depend on a computed class version identifier.
    private const val serialVersionUID: Long = 0L
  }
}
