/*
 * Defines a proto3 message that reports one transition of the firmware upgrade flow: the previous
 * state, the new state and whether the flow was canceled. The binary form is read and written by
 * the companion ADAPTER, which leaves out every field that holds its default value (NONE, NONE,
 * false). Bytes with tags the decoder does not recognise are kept in unknownFields. They take part
 * in equality and hashing, and they are written back out on encode. FirmwareUpgradeState maps each
 * wire integer to a constant through its own enum adapter.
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
import okio.ByteString

/**
 * Message describing a state change of the firmware upgrade flow.
 */
class ProtoUpdateStateChanges(
  @field:WireField(
    tag = 1,
    adapter = "no.nordicsemi.android.mcumgr_flutter.gen.ProtoUpdateStateChanges${'$'}FirmwareUpgradeState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val oldState: FirmwareUpgradeState = FirmwareUpgradeState.NONE,
  @field:WireField(
    tag = 2,
    adapter = "no.nordicsemi.android.mcumgr_flutter.gen.ProtoUpdateStateChanges${'$'}FirmwareUpgradeState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val newState: FirmwareUpgradeState = FirmwareUpgradeState.NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val canceled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoUpdateStateChanges, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers. Calling it always throws AssertionError, so instances are made
   * with the constructor or with copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with the same three fields are still unequal if their preserved unknown bytes
   * differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoUpdateStateChanges) return false
    if (unknownFields != other.unknownFields) return false
    if (oldState != other.oldState) return false
    if (newState != other.newState) return false
    if (canceled != other.canceled) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means it has not been computed
   * yet. A message whose real hash is 0 is therefore recomputed on every call, with the same
   * result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + oldState.hashCode()
      result = result * 37 + newState.hashCode()
      result = result * 37 + canceled.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the three declared fields; unknownFields never appear in the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """oldState=$oldState"""
    result += """newState=$newState"""
    result += """canceled=$canceled"""
    return result.joinToString(prefix = "ProtoUpdateStateChanges{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance, and any argument that is left out keeps this message's value,
   * including the unknown bytes.
   */
  fun copy(
    oldState: FirmwareUpgradeState = this.oldState,
    newState: FirmwareUpgradeState = this.newState,
    canceled: Boolean = this.canceled,
    unknownFields: ByteString = this.unknownFields,
  ): ProtoUpdateStateChanges = ProtoUpdateStateChanges(oldState, newState, canceled, unknownFields)

  /**
   * Each constant carries the integer used on the wire. NONE is 0, the proto3 default, so a
   * missing field decodes as NONE.
   */
  enum class FirmwareUpgradeState(
    override val value: Int,
  ) : WireEnum {
    NONE(0),
    VALIDATE(1),
    UPLOAD(2),
    TEST(3),
    RESET(4),
    CONFIRM(5),
    SUCCESS(6),
    REQUEST_MCU_MGR_PARAMETERS(7),
    ERASE_APP_SETTINGS(8),
    BOOTLOADER_INFO(9),
    ;

    companion object {
      /**
       * NONE is passed as the identity value. When fromValue returns null, decoding raises
       * EnumConstantNotFoundException, which the message decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<FirmwareUpgradeState> = object : EnumAdapter<FirmwareUpgradeState>(
          FirmwareUpgradeState::class,
          Syntax.PROTO_3,
          NONE) {
        override fun fromValue(value: Int): FirmwareUpgradeState? = FirmwareUpgradeState.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): FirmwareUpgradeState? = when (value) {
        0 -> NONE
        1 -> VALIDATE
        2 -> UPLOAD
        3 -> TEST
        4 -> RESET
        5 -> CONFIRM
        6 -> SUCCESS
        7 -> REQUEST_MCU_MGR_PARAMETERS
        8 -> ERASE_APP_SETTINGS
        9 -> BOOTLOADER_INFO
        else -> null
      }
    }
  }

  companion object {
    /**
     * The message is length-delimited when it is nested. The type URL and the schema file name
     * identify it for reflection and for Any packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoUpdateStateChanges> = object :
        ProtoAdapter<ProtoUpdateStateChanges>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoUpdateStateChanges::class, 
      "type.googleapis.com/ProtoUpdateStateChanges", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      // Must agree with encode, because writers use it to size the length prefix. For example,
      // oldState=UPLOAD and newState=TEST with canceled=false give one key byte plus one varint
      // byte per field, 4 bytes in total, plus unknownFields.size.
      override fun encodedSize(`value`: ProtoUpdateStateChanges): Int {
        var size = value.unknownFields.size
        if (value.oldState != ProtoUpdateStateChanges.FirmwareUpgradeState.NONE) size +=
            ProtoUpdateStateChanges.FirmwareUpgradeState.ADAPTER.encodedSizeWithTag(1, value.oldState)
        if (value.newState != ProtoUpdateStateChanges.FirmwareUpgradeState.NONE) size +=
            ProtoUpdateStateChanges.FirmwareUpgradeState.ADAPTER.encodedSizeWithTag(2, value.newState)
        if (value.canceled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.canceled)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, `value`: ProtoUpdateStateChanges) {
        if (value.oldState != ProtoUpdateStateChanges.FirmwareUpgradeState.NONE)
            ProtoUpdateStateChanges.FirmwareUpgradeState.ADAPTER.encodeWithTag(writer, 1,
            value.oldState)
        if (value.newState != ProtoUpdateStateChanges.FirmwareUpgradeState.NONE)
            ProtoUpdateStateChanges.FirmwareUpgradeState.ADAPTER.encodeWithTag(writer, 2,
            value.newState)
        if (value.canceled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.canceled)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ProtoUpdateStateChanges) {
        writer.writeBytes(value.unknownFields)
        if (value.canceled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.canceled)
        if (value.newState != ProtoUpdateStateChanges.FirmwareUpgradeState.NONE)
            ProtoUpdateStateChanges.FirmwareUpgradeState.ADAPTER.encodeWithTag(writer, 2,
            value.newState)
        if (value.oldState != ProtoUpdateStateChanges.FirmwareUpgradeState.NONE)
            ProtoUpdateStateChanges.FirmwareUpgradeState.ADAPTER.encodeWithTag(writer, 1,
            value.oldState)
      }

      // A tag that appears more than once keeps its last value.
      override fun decode(reader: ProtoReader): ProtoUpdateStateChanges {
        var oldState: FirmwareUpgradeState = FirmwareUpgradeState.NONE
        var newState: FirmwareUpgradeState = FirmwareUpgradeState.NONE
        var canceled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised enum number such as 12 leaves oldState as NONE. The number is stored
            // as an unknown varint under tag 1, so re-encoding writes it back unchanged.
            1 -> try {
              oldState = FirmwareUpgradeState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              newState = FirmwareUpgradeState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> canceled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProtoUpdateStateChanges(
          oldState = oldState,
          newState = newState,
          canceled = canceled,
          unknownFields = unknownFields
        )
      }

      // No field is marked as sensitive, so redaction only drops the unknown bytes.
      override fun redact(`value`: ProtoUpdateStateChanges): ProtoUpdateStateChanges = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0, which keeps the serialized Java form stable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
