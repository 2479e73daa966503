/*
 * Finds the cheapest split of the input into segments of different EncodingModes by dynamic
 * programming. encode allocates a table indexed by position, charset index and one of four mode
 * slots, and seeds it at position 0. It then extends each stored node in position order through
 * visitPosition. visitPosition proposes BYTE, KANJI, ALPHANUMERIC and NUMERIC steps and hands each
 * to relaxEdge, which keeps the lowest totalBits per cell. The cheapest node at the end position
 * becomes the result.
 */
package app.torvetro.arac.gosterge;

import java.nio.charset.CharsetEncoder;

import charsets.EncoderContext;
import errors.EncodingException;
import qrencoding.AlphanumericTable;
import qrencoding.EncodingNode;
import qrmodel.CharCountBits;
import qrmodel.EncodingMode;
import text.TextUtil;
import app.transfer.CanvasState;
import util.HashCombiner;

public final class SegmentOptimizer {

    public String input;
    public boolean gs1Mode;
    public int versionHint;
    /**
     * Must hold an EncoderContext; both visitPosition and encode cast it, and its encoders and
     * priorityIndex drive the BYTE choices.
     */
    public Object encoderInfo;

    /**
     * Proposes every step that can start at position i after fromNode (null at the start). These
     * are one BYTE node per charset that can encode the character, and a one-character KANJI node.
     * They also include an ALPHANUMERIC node of one or two characters and a NUMERIC node of one to
     * three. For example, at position 0 of "12a" the NUMERIC step takes 2 characters, because 'a'
     * is not a digit.
     */
    public void visitPosition(final CharCountBits charCountBits, final EncodingNode[][][] nodes, final int i,
            final EncodingNode fromNode) {
        final EncoderContext encoderContext = (EncoderContext) this.encoderInfo;
        int length = encoderContext.encoders.length;
        final CharsetEncoder[] array = encoderContext.encoders;
        int n = encoderContext.priorityIndex;
        final String input = this.input;
        // A priority charset that can encode the character is the only one tried in BYTE mode
        if (n >= 0) {
            final char char1 = input.charAt(i);
            if (array[n].canEncode("" + char1)) {
                // With length = n + 1 and the loop starting at n, only the priority charset runs;
                // for example, priorityIndex 2 tries charset 2 alone. Otherwise n resets to 0 and
                // every charset is tried.
                length = n + 1;
            } else {
                n = 0;
            }
        } else {
            n = 0;
        }
        for (int j = n; j < length; ++j) {
            final char char2 = input.charAt(i);
            if (array[j].canEncode("" + char2)) {
                relaxEdge(nodes, i,
                        new EncodingNode(this, EncodingMode.BYTE, i, j, 1, fromNode, charCountBits));
            }
        }
        // Non-BYTE steps always use charset index 0.
        if (canEncodeInMode(EncodingMode.KANJI, input.charAt(i))) {
            relaxEdge(nodes, i,
                    new EncodingNode(this, EncodingMode.KANJI, i, 0, 1, fromNode, charCountBits));
        }
        final int length2 = input.length();
        if (canEncodeInMode(EncodingMode.ALPHANUMERIC, input.charAt(i))) {
            final int n4 = (i + 1 < length2 && canEncodeInMode(EncodingMode.ALPHANUMERIC, input.charAt(i + 1))) ? 2 : 1;
            relaxEdge(nodes, i,
                    new EncodingNode(this, EncodingMode.ALPHANUMERIC, i, 0, n4, fromNode, charCountBits));
        }
        if (canEncodeInMode(EncodingMode.NUMERIC, input.charAt(i))) {
            int b2;
            if (i + 1 < length2 && canEncodeInMode(EncodingMode.NUMERIC, input.charAt(i + 1))) {
                b2 = (i + 2 < length2 && canEncodeInMode(EncodingMode.NUMERIC, input.charAt(i + 2))) ? 3 : 2;
            } else {
                b2 = 1;
            }
            relaxEdge(nodes, i,
                    new EncodingNode(this, EncodingMode.NUMERIC, i, 0, b2, fromNode, charCountBits));
        }
    }

    // Keeps, per target position, charset and mode slot, only the node with the lowest cost
    public static void relaxEdge(final EncodingNode[][][] array, final int from,
            final EncodingNode encodingNode) {
        // The target cell is the position after the step, from + charCount. visitPosition only
        // sizes steps that end within the input, so this index stays at most length.
        final EncodingNode[] array2 = array[from + encodingNode.charCount][encodingNode.encoderIndex];
        final EncodingMode mode = encodingNode.mode;
        int n3;
        // Each accepted mode ordinal has its own slot, and any other mode throws
        // IllegalStateException.
        switch (mode.ordinal()) {
            case 1: {
                n3 = 2;
                break;
            }
            case 2: {
                n3 = 1;
                break;
            }
            case 4: {
                n3 = 3;
                break;
            }
            case 6: {
                n3 = 0;
                break;
            }
            default: {
                throw new IllegalStateException("Illegal mode " + mode);
            }
        }
        final EncodingNode encodingNode2 = array2[n3];
        // Ties keep the earlier node, because only a strictly smaller totalBits replaces it.
        if (encodingNode2 == null || encodingNode2.totalBits > encodingNode.totalBits) {
            array2[n3] = encodingNode;
        }
    }

    /**
     * Ordinal 1 accepts only '0' to '9', and ordinal 2 accepts characters below '`' whose
     * AlphanumericTable code is not -1. Ordinal 4 accepts everything, ordinal 6 defers to
     * AlphanumericTable.isDoubleByteKanji, and any other mode is rejected.
     */
    public static boolean canEncodeInMode(final EncodingMode mode, final char c) {
        switch (mode.ordinal()) {
            case 1: {
                return c >= '0' && c <= '9';
            }
            case 2: {
                int code;
                if (c < '`') {
                    code = AlphanumericTable.codes[c];
                } else {
                    final int[] codes = AlphanumericTable.codes;
                    code = -1;
                }
                return code != -1;
            }
            case 4: {
                return true;
            }
            case 6: {
                return AlphanumericTable.isDoubleByteKanji(String.valueOf(c));
            }
            default: {
                return false;
            }
        }
    }

    /**
     * When HashCombiner.ordinal(sizeClass) is 0 this returns CharCountBits.forNumber(9), when it
     * is 1 forNumber(26), and for any other value forNumber(40).
     */
    public static CharCountBits getCharCountBits(final int sizeClass) {
        switch (HashCombiner.ordinal(sizeClass)) {
            default: {
                return CharCountBits.forNumber(40);
            }
            case 1: {
                return CharCountBits.forNumber(26);
            }
            case 0: {
                return CharCountBits.forNumber(9);
            }
        }
    }

    /**
     * Fills the table forward. Every step moves forward, so all cells at a position are final
     * before that position is extended. Nodes at the last position are not extended; they only
     * compete as finishers. With empty input, the seeding call reads charAt(0) and throws
     * StringIndexOutOfBoundsException.
     */
    public CanvasState encode(final CharCountBits charCountBits) throws EncodingException {
        final String input = this.input;
        final int length = input.length();
        final EncoderContext encoderContext = (EncoderContext) this.encoderInfo;
        int i = 1;
        // length + 1 positions, so array[length] holds the nodes that consume the whole input.
        final EncodingNode[][][] array = new EncodingNode[length + 1][encoderContext.encoders.length][4];
        this.visitPosition(charCountBits, array, 0, null);
        final CharsetEncoder[] array2 = encoderContext.encoders;
        while (i <= length) {
            for (int j = 0; j < array2.length; ++j) {
                for (int k = 0; k < 4; ++k) {
                    final EncodingNode encodingNode = array[i][j][k];
                    if (encodingNode != null && i < length) {
                        this.visitPosition(charCountBits, array, i, encodingNode);
                    }
                }
            }
            ++i;
        }
        int n = -1;
        EncodingNode encodingNode2 = null;
        int n2 = -1;
        int n3 = Integer.MAX_VALUE;
        for (int l = 0; l < array2.length; ++l) {
            for (int n4 = 0; n4 < 4; ++n4) {
                final EncodingNode encodingNode3 = array[length][l][n4];
                // The strict < keeps the first cheapest cell in charset-then-slot order.
                if (encodingNode3 != null && encodingNode3.totalBits < n3) {
                    encodingNode2 = encodingNode3;
                    n3 = encodingNode3.totalBits;
                    n2 = n4;
                    n = l;
                }
            }
        }
        // If no cell at the end position was reached, n stays -1 and an EncodingException naming
        // the input is thrown.
        if (n >= 0) {
            return new CanvasState(this, charCountBits, encodingNode2);
        }
        throw new EncodingException(TextUtil.concat3("Internal error: failed to encode \"", input, "\""));
    }
}
