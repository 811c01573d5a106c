/*
 * Answers NFC reader commands while the device emulates a contactless card. processCommandApdu
 * hex-encodes each incoming APDU through SimplyXNFCUtils, then checks the class byte, the
 * instruction and the application ID at fixed hex offsets. On a match it returns the string stored
 * under RFID_KEY in the injected preferences, followed by status 90 00. Every other outcome is a
 * fixed two-byte status word built from a hex constant.
 */
package de.galsator.endiosone.oneWidgetSimplyX.service

import android.content.Intent
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import android.util.Log
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetSimplyX.service.util.SimplyXNFCUtils
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * HostCardEmulatorService: Processes APDU commands and responses based on
 * ISO-DEP (ISO 14443-4) specification. Utilizes the local HEX converter utility for
 * byte <-> hex string parsing.
 */
class SimplyXHostCardEmulatorService : HostApduService() {
    /**
     * Resolved lazily from Koin with the "PREFS_ENCRYPTED_TYPE" qualifier and the parameter -1L,
     * so the lookup first happens on the first matching SELECT.
     */
    private val preferences: OnePreferences by inject(named("PREFS_ENCRYPTED_TYPE")) {
        parametersOf(-1L)
    }

    companion object {
        const val RFID_KEY = "RFID_KEY"

        /**
         * Offsets count hex characters, two per byte: the instruction is byte 1, and the AID runs
         * from character 10 (after CLA, INS, P1, P2 and Lc) to character 24, which is exactly the
         * 14 characters of AID.
         */
        const val INS_START = 2
        const val INS_END = 4
        const val AID_START = 10
        const val AID_END = INS_END + 20

        const val DEFAULT_CLA = "00"
        const val SELECT_INS = "A4"

        const val CLA_NOT_SUPPORTED = "6E00"
        const val INS_NOT_SUPPORTED = "6D00"
        const val STATUS_FAILED = "0000"
        /**
         * Twelve hex characters, that is six bytes.
         */
        const val MIN_APDU_LENGTH = 12

        val SUCCESS =
            byteArrayOf(0x90.toByte(), 0x00.toByte())

        /* Application ID this service answers to in a SELECT command. */
        const val AID = "F0524F44474155"
    }

    override fun onDeactivated(reason: Int) {
        Log.d("SimplyXHostCardEmulatorService", "Deactivated: $reason")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun processCommandApdu(
        commandApdu: ByteArray?,
        extras: Bundle?
    ): ByteArray {
        if (commandApdu == null)
            return SimplyXNFCUtils.hexStringToByteArrayA(STATUS_FAILED)
        // toHex emits upper-case digits, and the comparisons below against "00", "A4" and AID rely
        // on that.
        val hexCommandApdu = SimplyXNFCUtils.toHex(commandApdu)
        if (hexCommandApdu.length < MIN_APDU_LENGTH)
            return SimplyXNFCUtils.hexStringToByteArrayA(STATUS_FAILED)

        val cla: String = hexCommandApdu.substring(0, INS_START)

        // If the CLA is not supported.
        if (cla != DEFAULT_CLA)
            return SimplyXNFCUtils.hexStringToByteArrayA(CLA_NOT_SUPPORTED)

        // If the instruction code is not supported.
        val instruction = hexCommandApdu.substring(INS_START, INS_END)
        if (instruction != SELECT_INS)
            return SimplyXNFCUtils.hexStringToByteArrayA(INS_NOT_SUPPORTED)

        // The command is too short to carry the AID.
        if (hexCommandApdu.length < AID_END)
            return SimplyXNFCUtils.hexStringToByteArrayA(STATUS_FAILED)

        // For a command 00 A4 04 00 07 followed by seven AID bytes, characters 10 to 24 are
        // exactly those seven bytes in hex.
        val aid = hexCommandApdu.substring(AID_START, AID_END)
        if (aid == AID) {
            // A missing or null entry becomes an empty string, so the reply is then just 90 00.
            val data = preferences.getString(RFID_KEY, "") ?: ""
            // toByteArray encodes the stored text as UTF-8, so the reader receives the text's own
            // bytes, not a hex decoding of it.
            val byteArrayData = data.toByteArray()
            return byteArrayData.plus(SUCCESS)
        }

        return SimplyXNFCUtils.hexStringToByteArrayA(STATUS_FAILED)
    }
}
