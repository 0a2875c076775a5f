/*
 * Converts between byte arrays and Base64 text that uses the A-Z, a-z, 0-9, '+' and '/' alphabet
 * and '=' padding, with lookup tables built in the static block. encode turns each 3 bytes into 4
 * characters and pads a 1- or 2-byte tail. decode first compacts whitespace out with
 * stripWhitespace, then checks the length and each character against the tables. It returns null
 * on any malformed input.
 */
package app.storage;

/**
 * 一种将二进制码变成可打印字符的算法
 *
 * */
final public class Base64Codec {
	public static final int TABLE_SIZE = 128;
	public static final int ENCODING_SIZE = 64;
	public static final int BITS_PER_BLOCK = 24;
	public static final int BITS_PER_BYTE = 8;
	public static final int BITS_16 = 16;

	public static final int GROUP_SIZE = 4; // 每组4个字符
	static final public int SIGN_MASK = -128; // 1000 0000

	public static char PAD = '=';

	public static byte[] DECODE_TABLE = new byte[TABLE_SIZE];
	public static char[] ENCODE_TABLE = new char[ENCODING_SIZE];

	static {
		for (int i = 0; i < TABLE_SIZE; ++i) {
			// Every slot starts at -1, the marker that isValidChar rejects; '=' keeps it, so
			// padding is accepted only through the isPadding checks in decode.
			DECODE_TABLE[i] = -1;
		}

		for (int i = 'Z'; i >= 'A'; --i) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; --i) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; --i) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		for (int i = 0; i <= 25; ++i)
			ENCODE_TABLE[i] = (char) ('A' + i);

		for (int i = 26, j = 0; i <= 51; ++i, ++j)
			ENCODE_TABLE[i] = (char) ('a' + j);

		for (int i = 52, j = 0; i <= 61; ++i, ++j)
			ENCODE_TABLE[i] = (char) ('0' + j);
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	public static boolean isValidChar(char ch) {
		// The range check runs first, so characters of 128 and above are rejected before they
		// index the table.
		return ((ch < TABLE_SIZE) && DECODE_TABLE[ch] != -1);
	}

	public static boolean isPadding(char ch) {
		return ch == PAD;
	}

	/**
	 * 将字节数组转为字符串
	 *
	 * @param data 字节数组
	 * @return 字符串
	 */
	public static String encode(byte[] data) {
		if (data == null)
			return null;

		char[] result;
		int bits = data.length * BITS_PER_BYTE;
		if (bits == 0)
			return "";

		// 尾部补位
		int filledBits = (bits % BITS_PER_BLOCK);
		int blocks = bits / BITS_PER_BLOCK;
		if (filledBits != 0) {
			result = new char[(blocks + 1) * GROUP_SIZE];
		} else {
			result = new char[blocks * GROUP_SIZE];
		}

		int byte1, byte2, byte3;
		byte b1, b2, b3, b4, b5, b6;
		int pos = 0;
		int index = 0;

		// 每3个字节编码为4个字符
		for (int block = 0; block < blocks; ++block) {
			// Example: bytes 0x4D 0x61 0x6E give the indexes 19, 1<<4|6=22, 1<<2|1=5 and
			// 0x6E&0x3f=46, which encode as "TWFu".
			byte1 = data[pos++];
			byte2 = data[pos++];
			byte3 = data[pos++];

			b1 = (byte) (byte2 & 0x0f);
			b2 = (byte) (byte1 & 0x03);
			// Shifting a negative byte fills its high bits with ones from the sign. XOR with 0xC0
			// (the int 0xFFFFFFC0) clears them: byte 0xFF gives -1 >> 2 = -1, and the XOR yields
			// 63. The 0xf0 and 0xfc masks below do the same for the low 4 and 2 bits.
			b3 = (byte) ((byte1 & SIGN_MASK) == 0 ? byte1 >> 2 : (byte1 >> 2)
					^ ((byte) 0xC0));

			b4 = (byte) ((byte2 & SIGN_MASK) == 0 ? byte2 >> 4 : (byte2 >> 4)
					^ ((byte) 0xf0));
			b5 = (byte) ((byte3 & SIGN_MASK) == 0 ? byte3 >> 6 : (byte3 >> 6)
					^ ((byte) 0xfc));

			// b3 存前6位
			result[index++] = ENCODE_TABLE[b3];
			// 第1个字节的低2位与第2个字节的高4位
			result[index++] = ENCODE_TABLE[b2 << 4 | b4];
			// 第2个字节的低4位与第3个字节的高2位
			result[index++] = ENCODE_TABLE[b1 << 2 | b5];
			// 第3个字节的低6位
			result[index++] = ENCODE_TABLE[byte3 & 0x3f];
		}

		// 剩余1个字节时补两个'='，剩余2个字节时补一个'='
		if (filledBits == 8) {

			// One byte left, for example 0x4D: the indexes 19 and 1<<4=16 give "TQ", followed by
			// two pads, so the group is "TQ==".
			byte1 = data[pos];
			b2 = (byte) (byte1 & 0x03);
			b3 = (byte) ((byte1 & SIGN_MASK) == 0 ? byte1 >> 2 : (byte1 >> 2)
					^ ((byte) 0xc0));

			result[index++] = ENCODE_TABLE[b3];
			result[index++] = ENCODE_TABLE[b2 << 4];
			result[index++] = PAD;
			result[index++] = PAD;
		} else if (filledBits == BITS_16) {

			// Two bytes left, for example 0x4D 0x61: the third index is the second byte's low 4
			// bits shifted up, 1<<2=4, so the group is "TWE=".
			byte1 = data[pos++];
			byte2 = data[pos];

			b1 = (byte) (byte2 & 0x0f);
			b2 = (byte) (byte1 & 0x03);
			b3 = (byte) ((byte1 & SIGN_MASK) == 0 ? byte1 >> 2 : (byte1 >> 2)
					^ ((byte) 0xc0));
			b4 = (byte) ((byte2 & SIGN_MASK) == 0 ? byte2 >> 4 : (byte2 >> 4)
					^ ((byte) 0xf0));

			result[index++] = ENCODE_TABLE[b3];
			result[index++] = ENCODE_TABLE[b2 << 4 | b4];
			result[index++] = ENCODE_TABLE[b1 << 2];
			result[index++] = PAD;

		}

		return new String(result);
	}

	/**
	 * 字符串转为字节数组
	 *
	 * @param data 字符串
	 * @return 字节数组
	 */
	public static byte[] decode(String data) {
		if (data == null)
			return null;

		byte[] bytes;
		byte b1, b2, b3, b4;

		char[] encodedData = data.toCharArray();

		int encodedSize = stripWhitespace(encodedData);

		// After whitespace removal, a length not divisible by 4 returns null; an empty or
		// all-whitespace string yields an empty array.
		if (encodedSize % GROUP_SIZE != 0) {
			return null;
		}

		int nBlocks = encodedSize / GROUP_SIZE;

		if (nBlocks == 0)
			return new byte[0];

		byte[] decodedData = new byte[nBlocks * 3];

		int i = 0; // 块序号
		int index = 0; // 字符下标

		// 0 to the last block except the last 4 chars
		for (; i < nBlocks - 1; i++) {
			char ch0 = encodedData[index++];
			char ch1 = encodedData[index++];
			char ch2 = encodedData[index++];
			char ch3 = encodedData[index++];

			// An '=' or any other non-alphabet character before the last group makes the whole
			// decode fail.
			if (!isValidChar(ch0) || !isValidChar(ch1) || !isValidChar(ch2)
					|| !isValidChar(ch3)) {
				return null;
			}

			b1 = DECODE_TABLE[ch0];
			b2 = DECODE_TABLE[ch1];
			b3 = DECODE_TABLE[ch2];
			b4 = DECODE_TABLE[ch3];
			decodedData[i * 3] = (byte) (b1 << 2 | b2 >> 4);
			decodedData[i * 3 + 1] = (byte) ((b2 & 0x0f) << 4 | (b3 >> 2 & 0xf));
			decodedData[i * 3 + 2] = (byte) (b3 << 6 | b4);
		}

		// last 4 chars
		char ch0 = encodedData[index++];
		char ch1 = encodedData[index++];

		if (!isValidChar(ch0) || !isValidChar(ch1)) {
			return null;
		}
		b1 = DECODE_TABLE[ch0];
		b2 = DECODE_TABLE[ch1];
		char ch2 = encodedData[index++];
		char ch3 = encodedData[index++];
		// The last group must be four data characters, "xx==" for one byte or "xxx=" for two; any
		// other mix, such as "x=x=", returns null.
		if (isValidChar(ch2) && isValidChar(ch3)) {
			b3 = DECODE_TABLE[ch2];
			b4 = DECODE_TABLE[ch3];
			decodedData[i * 3] = (byte) (b1 << 2 | b2 >> 4);
			decodedData[i * 3 + 1] = (byte) ((b2 & 0x0f) << 4 | (b3 >> 2 & 0xf));
			decodedData[i * 3 + 2] = (byte) (b4 | b3 << 6);
			return decodedData;
		}

		if (isPadding(ch2) && isPadding(ch3)) {
			// With "==" only 8 bits carry data, so the second character's 4 spare bits must be
			// zero. "TQ==" passes, since 16 & 0xf = 0, and decodes to 19<<2 | 16>>4 = 0x4D.
			if ((b2 & 0xf) != 0) // last 4 bits should be zero
			{
				return null;
			}
			bytes = new byte[i * 3 + 1];
			System.arraycopy(decodedData, 0, bytes, 0, i * 3);
			bytes[i * 3] = (byte) (b1 << 2 | b2 >> 4);
			return bytes;
		} else if (!isPadding(ch2) && isPadding(ch3)) {
			b3 = DECODE_TABLE[ch2];
			// With one '=' 16 bits carry data, so the third character's 2 spare bits must be zero;
			// "TWE=" decodes to 0x4D 0x61.
			if ((b3 & 0x3) != 0) // 2 last bits should be zero
			{
				return null;
			}
			bytes = new byte[i * 3 + 2];
			System.arraycopy(decodedData, 0, bytes, 0, i * 3);
			bytes[i * 3] = (byte) (b1 << 2 | b2 >> 4);
			bytes[i * 3 + 1] = (byte) ((b3 >> 2 & 0xf) | ((b2 & 0xf) << 4));
			return bytes;
		}

		return null;
	}

	/**
	 * 取出空白符
	 *
	 * @param data 字符数组
	 * @return 字符数
	 */
	public static int stripWhitespace(char[] data) {
		if (data == null)
			return 0;

		int size = data.length;
		int newSize = 0;

		for (int i = 0; i < size; i++) {
			if (!isWhitespace(data[i])) {
				// Characters are moved forward in place; slots past the returned count keep stale
				// characters.
				data[newSize++] = data[i];
			}
		}
		return newSize;
	}

	public static boolean isWhitespace(char ch) {
		return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');
	}

}
