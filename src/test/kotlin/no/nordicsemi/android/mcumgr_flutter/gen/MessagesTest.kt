/*
 * Checks the Wire-built protobuf adapters of the firmware-update messages at the byte level.
 * roundTrip() is the shared helper: it encodes a message with both Wire writers, checks that the
 * sizes agree, and decodes the bytes back to an equal message. The tests go on to pin exact bytes
 * for default and empty values, keep enum numbers and tags that no constant or field knows, and
 * check that redact() drops those unknown fields in nested and repeated messages too. The hex
 * strings are standard protobuf wire bytes: a tag byte of field number times eight plus wire type,
 * then a varint or a length and its bytes.
 */
package no.nordicsemi.android.mcumgr_flutter.gen

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import no.nordicsemi.android.mcumgr_flutter.gen.ProtoFirmwareUpgradeConfiguration.FirmwareUpgradeMode
import no.nordicsemi.android.mcumgr_flutter.gen.ProtoFirmwareUpgradeConfiguration.ImageUploadAlignment
import no.nordicsemi.android.mcumgr_flutter.gen.ProtoLogMessage.LogCategory
import no.nordicsemi.android.mcumgr_flutter.gen.ProtoLogMessage.LogLevel
import no.nordicsemi.android.mcumgr_flutter.gen.ProtoUpdateStateChanges.FirmwareUpgradeState
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MessagesTest {
    /**
     * Encodes [message] with the default (reverse) writer and the forward [ProtoWriter], checks
     * that both give the bytes that encodedSize announced, and that they decode back to an equal
     * message.
     */
    private fun <M : Any> roundTrip(adapter: ProtoAdapter<M>, message: M): ByteString {
        val bytes = adapter.encodeByteString(message)
        // ProtoWriter writes fields front to back into an okio Buffer, so both writers must
        // produce the same bytes.
        val forward = Buffer().also { adapter.encode(ProtoWriter(it), message) }.readByteString()
        assertEquals(forward, bytes)
        // encodedSize is what a parent message writes as the length prefix, so it has to match the
        // real byte count.
        assertEquals(adapter.encodedSize(message), bytes.size)
        val decoded = adapter.decode(bytes)
        assertEquals(message, decoded)
        // Equal messages must also hash equally, so that they can be used as map keys.
        assertEquals(message.hashCode(), decoded.hashCode())
        return bytes
    }

    /**
     * Every field is set to a non-default value so that all of them go on the wire;
     * reassemblyBufferSize also covers a negative value.
     */
    private val configuration = ProtoFirmwareUpgradeConfiguration(
        estimatedSwapTimeMs = 300,
        eraseAppSettings = true,
        pipelineDepth = 3,
        byteAlignment = ImageUploadAlignment.FOUR_BYTE,
        reassemblyBufferSize = -1,
        firmwareUpgradeMode = FirmwareUpgradeMode.TEST_AND_CONFIRM,
    )

    /**
     * All five flags are true; a false flag would be an identity value and left off the wire.
     */
    private val slot = ProtoImageSlot(
        image = 1, slot = 1, version = "1.2.0", hash = "ab01".decodeHex(),
        bootable = true, pending = true, confirmed = true, active = true, permanent = true,
    )

    @Test
    fun firmwareUpdateCallRoundTrips() {
        val call = ProtoUpdateCallArgument(
            device_uuid = "C0:FF:EE", hash = "beef".decodeHex(),
            firmware_data = byteArrayOf(1, 2, 3).toByteString(), configuration = configuration,
        )
        val bytes = roundTrip(ProtoUpdateCallArgument.ADAPTER, call)
        // estimatedSwapTimeMs = 300 is tag 0x08 then varint AC 02, first in the nested configuration.
        assertTrue(bytes.indexOf("08ac02".decodeHex()) > 0)
    }

    @Test
    fun firmwareImageRoundTrips() {
        roundTrip(ProtoImage.ADAPTER, ProtoImage(image = 1, slot = 1, hash = "beef".decodeHex(), data_ = "fw".encodeUtf8()))
    }

    @Test
    fun imageListRoundTripsInOrder() {
        val list = ProtoListImagesResponse(uuid = "C0:FF:EE", existing = true, images = listOf(slot, slot.copy(slot = 0, active = false)))
        // A repeated field keeps its order: slots 1 and then 0 decode back in that same sequence.
        assertEquals(listOf(1L, 0L), ProtoListImagesResponse.ADAPTER.decode(roundTrip(ProtoListImagesResponse.ADAPTER, list)).images.map { it.slot })
    }

    @Test
    fun deviceLogsRoundTripInOrder() {
        // The first message's fourth value is wider than 32 bits, so its varint takes several
        // bytes.
        val logs = ProtoReadMessagesResponse(
            uuid = "C0:FF:EE",
            protoLogMessage = listOf(
                ProtoLogMessage("boot", LogCategory.DFU, LogLevel.ERROR, 1_700_000_000_000),
                ProtoLogMessage("second", LogCategory.TRANSPORT, LogLevel.INFO, 1),
            ),
        )
        val decoded = ProtoReadMessagesResponse.ADAPTER.decode(roundTrip(ProtoReadMessagesResponse.ADAPTER, logs))
        assertEquals(listOf("boot", "second"), decoded.protoLogMessage.map { it.message })
    }

    @Test
    fun updateStateChangeRoundTrips() {
        roundTrip(
            ProtoUpdateStateChanges.ADAPTER,
            ProtoUpdateStateChanges(FirmwareUpgradeState.UPLOAD, FirmwareUpgradeState.BOOTLOADER_INFO, canceled = true),
        )
    }

    @Test
    fun identityValuesStayOffTheWireButASetNullableFieldIsWritten() {
        // Messages with every field at its default encode to zero bytes and still decode equal.
        assertEquals(0, roundTrip(ProtoUpdateCallArgument.ADAPTER, ProtoUpdateCallArgument()).size)
        assertEquals(0, roundTrip(ProtoFirmwareUpgradeConfiguration.ADAPTER, ProtoFirmwareUpgradeConfiguration()).size)
        assertEquals(0, roundTrip(ProtoImage.ADAPTER, ProtoImage()).size)
        assertEquals(0, roundTrip(ProtoImageSlot.ADAPTER, ProtoImageSlot()).size)
        assertEquals(0, roundTrip(ProtoListImagesResponse.ADAPTER, ProtoListImagesResponse()).size)
        assertEquals(0, roundTrip(ProtoReadMessagesResponse.ADAPTER, ProtoReadMessagesResponse()).size)
        assertEquals(0, roundTrip(ProtoLogMessage.ADAPTER, ProtoLogMessage()).size)
        assertEquals(0, roundTrip(ProtoUpdateStateChanges.ADAPTER, ProtoUpdateStateChanges()).size)
        // A present but empty configuration is still sent, as tag 4 with length 0.
        assertEquals("2200".decodeHex(), roundTrip(ProtoUpdateCallArgument.ADAPTER, ProtoUpdateCallArgument(configuration = ProtoFirmwareUpgradeConfiguration())))

        // A hash that is set but empty is still written, as field 2 with length 0 (12 00).
        assertEquals("1200".decodeHex(), roundTrip(ProtoUpdateCallArgument.ADAPTER, ProtoUpdateCallArgument(hash = ByteString.EMPTY)))
        // Decoding nothing leaves hash null, which tells it apart from a set, empty hash.
        assertNull(ProtoUpdateCallArgument.ADAPTER.decode(ByteString.EMPTY).hash)
        // Explicitly set nullable fields go out even at zero: slot 0 as 10 00 and the empty hash
        // as 1a 00.
        assertEquals("10001a00".decodeHex(), roundTrip(ProtoImage.ADAPTER, ProtoImage(slot = 0, hash = ByteString.EMPTY)))
        assertEquals("1a00".decodeHex(), roundTrip(ProtoImageSlot.ADAPTER, ProtoImageSlot(version = "")))
    }

    @Test
    fun unknownEnumNumbersAreKeptAndWrittenBack() {
        // Each case sets one enum field to 99 (varint 0x63), a number no constant has.
        val cases = listOf(
            ProtoFirmwareUpgradeConfiguration.ADAPTER to "2063",
            ProtoFirmwareUpgradeConfiguration.ADAPTER to "3063",
            ProtoLogMessage.ADAPTER to "1063",
            ProtoLogMessage.ADAPTER to "1863",
            ProtoUpdateStateChanges.ADAPTER to "0863",
            ProtoUpdateStateChanges.ADAPTER to "1063",
        )
        for ((adapter, hex) in cases) {
            @Suppress("UNCHECKED_CAST")
            val typed = adapter as ProtoAdapter<Any>
            val decoded = typed.decode(hex.decodeHex())
            // The field itself stays at its default; the number is kept as an unknown field.
            assertEquals(hex, typed.decode(ByteString.EMPTY), typed.redact(decoded))
            // Re-encoding writes the kept number back, giving the input bytes unchanged.
            assertEquals(hex, hex.decodeHex(), typed.encodeByteString(decoded))
        }
    }

    @Test
    fun unknownTagsSurviveAndRedactDropsThemAtEveryDepth() {
        // Tag 15 as a varint (0x78 0x05) after the known fields, in the outer and in a nested message.
        val nestedSlot = ProtoImageSlot.ADAPTER.encodeByteString(slot).toByteArray() + byteArrayOf(0x78, 0x05)
        // Field 1 with length 1 holds "A" (the uuid); field 3 holds the nested slot, whose length
        // is written as one byte, a valid varint only while the nested slot stays under 128 bytes.
        val list = Buffer()
            .write("0a0141".decodeHex())
            .writeByte(0x1a).writeByte(nestedSlot.size).write(nestedSlot)
            .write("7805".decodeHex())
            .readByteString()
        val decoded = ProtoListImagesResponse.ADAPTER.decode(list)
        // The outer message keeps its own trailing tag-15 bytes.
        assertEquals("7805".decodeHex(), decoded.unknownFields)
        // The nested slot keeps its own copy of the same bytes separately.
        assertEquals("7805".decodeHex(), decoded.images.single().unknownFields)
        // Unknown fields are written back after the known ones, so the bytes come out unchanged.
        assertEquals(list, ProtoListImagesResponse.ADAPTER.encodeByteString(decoded))
        // The unknown fields take part in equality, so this differs from the same message without
        // them.
        assertNotEquals(ProtoListImagesResponse(uuid = "A", images = listOf(slot)), decoded)

        val redacted = ProtoListImagesResponse.ADAPTER.redact(decoded)
        assertEquals(ProtoListImagesResponse(uuid = "A", images = listOf(slot)), redacted)

        // Field 2 holds hash 2a2b; field 4 is a configuration of two bytes that are only an
        // unknown tag; the outer message then ends with its own unknown tag.
        val call = ProtoUpdateCallArgument.ADAPTER.decode("12022a2b220278057805".decodeHex())
        assertEquals("7805".decodeHex(), call.unknownFields)
        // Redact empties the nested configuration's unknown fields but keeps the configuration
        // present.
        assertEquals(
            ProtoUpdateCallArgument(hash = "2a2b".decodeHex(), configuration = ProtoFirmwareUpgradeConfiguration()),
            ProtoUpdateCallArgument.ADAPTER.redact(call),
        )
        val logs = ProtoReadMessagesResponse(protoLogMessage = listOf(ProtoLogMessage("m", unknownFields = "7805".decodeHex())))
        // Redact reaches into each element of a repeated message field.
        assertEquals(ByteString.EMPTY, ProtoReadMessagesResponse.ADAPTER.redact(logs).protoLogMessage.single().unknownFields)
        for (message in listOf(ProtoImage(unknownFields = "7805".decodeHex()), ProtoUpdateStateChanges(unknownFields = "7805".decodeHex()))) {
            @Suppress("UNCHECKED_CAST")
            val adapter = message.adapter as ProtoAdapter<Any>
            // With their unknown fields removed, these default messages encode to nothing.
            assertEquals(ByteString.EMPTY, adapter.encodeByteString(adapter.redact(message)))
        }
    }
}
