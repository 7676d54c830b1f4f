/*
 * Holds a proto3 message with a uuid string and a list of ProtoLogMessage entries, and in its
 * companion the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding gathers
 * tags into locals and then calls the constructor, and both encoders write the same fields, so a
 * decoded message re-encodes with the same fields. Bytes under tags the adapter does not recognise
 * are kept in unknownFields and written back on encode. Those bytes also take part in equals and
 * hashCode. The hash is cached in the base Message's field after it is first computed.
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
import okio.ByteString

public class ProtoReadMessagesResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uuid: String = "",
  protoLogMessage: List<ProtoLogMessage> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoReadMessagesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter =
        "no.nordicsemi.android.mcumgr_flutter.gen.ProtoLogMessage#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Declared in the body rather than as a constructor property because the incoming list goes
   * through immutableCopyOf before it is stored.
   */
  public val protoLogMessage: List<ProtoLogMessage> =
      immutableCopyOf("protoLogMessage", protoLogMessage)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances can only be made through the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoReadMessagesResponse) return false
    // Unknown bytes count toward equality, so two messages with the same uuid and list but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (protoLogMessage != other.protoLogMessage) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means the hash has not been computed yet. If the computed value happens to be zero, it
    // is recomputed on every call and stays correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + protoLogMessage.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The uuid is always shown, passed through sanitize, while the list appears only when
    // non-empty. For example, uuid "a" with no messages prints ProtoReadMessagesResponse{uuid=a}.
    result += """uuid=${sanitize(uuid)}"""
    if (protoLogMessage.isNotEmpty()) result += """protoLogMessage=$protoLogMessage"""
    return result.joinToString(prefix = "ProtoReadMessagesResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    uuid: String = this.uuid,
    protoLogMessage: List<ProtoLogMessage> = this.protoLogMessage,
    unknownFields: ByteString = this.unknownFields,
  ): ProtoReadMessagesResponse = ProtoReadMessagesResponse(uuid, protoLogMessage, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProtoReadMessagesResponse> = object :
        ProtoAdapter<ProtoReadMessagesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoReadMessagesResponse::class, 
      "type.googleapis.com/ProtoReadMessagesResponse", 
      PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun encodedSize(value: ProtoReadMessagesResponse): Int {
        var size = value.unknownFields.size
        // An empty uuid adds no bytes, following proto3's omission of default values. An empty
        // list also adds nothing, so a default instance with no unknown fields has size 0.
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        size += ProtoLogMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.protoLogMessage)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProtoReadMessagesResponse) {
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        ProtoLogMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.protoLogMessage)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ProtoReadMessagesResponse) {
        // ReverseProtoWriter lays bytes down back to front. Writing unknown fields first and uuid
        // last gives the same byte order as the forward encode above.
        writer.writeBytes(value.unknownFields)
        ProtoLogMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.protoLogMessage)
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
      }

      override fun decode(reader: ProtoReader): ProtoReadMessagesResponse {
        var uuid: String = ""
        val protoLogMessage = mutableListOf<ProtoLogMessage>()
        // forEachTag returns the bytes skipped by readUnknownField. A repeated tag 1 keeps the
        // last uuid, while each tag 2 occurrence appends one more log message.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> protoLogMessage.add(ProtoLogMessage.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ProtoReadMessagesResponse(
          uuid = uuid,
          protoLogMessage = protoLogMessage,
          unknownFields = unknownFields
        )
      }

      // The uuid is kept unchanged, each log message is redacted by its own adapter, and
      // unrecognised bytes are dropped.
      override fun redact(value: ProtoReadMessagesResponse): ProtoReadMessagesResponse = value.copy(
        protoLogMessage = value.protoLogMessage.redactElements(ProtoLogMessage.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
