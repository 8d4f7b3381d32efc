/*
 * Runs one long, branch-free sequence of bitwise AND, OR, XOR and AND-NOT steps over the words of
 * a shared CipherState. Because every operator is bitwise, each bit position of a word is computed
 * independently of the others, as in a bitsliced layout. The constructor stores the state, and
 * transform reads and overwrites its fields in place in a fixed order. Many fields are reused as
 * scratch registers and reassigned several times. Results are folded by XOR into w-named words and
 * a few others, and later steps read those updated words, so no statement can be moved without
 * changing what follows.
 */
package com.jallador.myprofile;

/**
 * Package-private and final, so it can only be used inside com.jallador.myprofile and cannot be
 * subclassed to alter the step sequence.
 */
final class BitsliceRound2 implements BlockTransform {

    /**
     * Shared by reference. The constructor keeps the object it is given, so anything else holding
     * the same CipherState sees every write made here. A later transform call starts from whatever
     * this call left behind. Two calls on one state must not overlap, because nearly every step
     * reads fields written by earlier steps.
     */
    final CipherState state;

    /**
     * A null state is accepted here, but the first field access in transform then throws
     * NullPointerException.
     */
    BitsliceRound2(CipherState state) {
		// Only the reference is stored; nothing initialises the words that transform reads, so the
		// caller must have given them their starting values in this state beforehand.
		this.state = state;
	}

	// Mixes the bitsliced words held in the shared state; the buffers are not touched.
	@Override
	public void transform(byte[] input, byte[] output) {
		// w29, w45, x1 and x51 are read before this call writes them, so they hold whatever the
		// state had on entry. Example: with w29=1 and w45=0 in one bit position, y14 is 1 there.
		state.y14 = state.w29 & ~state.w45;
        // XOR folds y14 into y45's previous value instead of replacing it, so y45 keeps
        // information from before this call; running transform twice without resetting y45 gives a
        // different y45.
        state.y45 = state.y14 ^ state.y45;

        // y14 can be overwritten because its AND-NOT value has already been folded into y45; the
        // pair computes x51 ^ (x1 | w45).
        state.y14 = state.x1 | state.w45;
        state.y14 = state.x51 ^ state.y14;

        // x36 keeps w45 ^ w29 until after w37 is updated, where it is ORed with w37; y37 likewise
        // keeps x36 ^ x1 until w37 is XORed into it.
        state.x36 = state.w45 ^ state.w29;
        state.y37 = state.x36 ^ state.x1;

        state.x25 = state.x36 & ~state.x1;

        // y35 is the AND of w45 and w29; it feeds several products below, so it must be set before
        // them.
        state.y35 = state.w45 & state.w29;
        state.y36 = state.y35 & ~state.x1;
        // y35 ^ (y35 & ~x1) equals y35 & x1. Example: y35=1, x1=1 gives 1 & 0 = 0 on the line
        // above, then 1 ^ 0 = 1 here; with x1=0 it gives 1 ^ 1 = 0.
        state.y36 = state.y35 ^ state.y36;

        state.z3 = state.x1 | state.y35;
        state.z3 = state.x51 ^ state.z3;

        // y8 holds x1 | y35, the same value z3 had before its XOR with x51; a separate field is
        // needed because z3 has already changed.
        state.y8 = state.x1 | state.y35;

        // Since y35 is w45 & w29, w29 & ~y35 reduces to w29 & ~w45. Example: w29=1, w45=1 gives
        // y35=1 and y0=0.
        state.y0 = state.w29 & ~state.y35;
        state.x15 = state.x1 | state.y0;
        // x15 becomes x51 ^ (x1 | y0); x51 here is still its entry value, because x51 is only
        // reassigned after w37 is updated.
        state.x15 = state.x51 ^ state.x15;

        state.z8 = state.y35 & ~state.x1;
        // z8 is w45 ^ (y35 & ~x1), and y25 below uses the same AND-NOT term with w29 in place of
        // w45.
        state.z8 = state.w45 ^ state.z8;

        state.y25 = state.y35 & ~state.x1;
        state.y25 = state.w29 ^ state.y25;

        // x30 and x20 start from their entry values; AND-NOT with w34 clears each bit of x30 where
        // w34 is 1.
        state.x30 = state.x30 & ~state.w34;
        state.x30 = state.x47 ^ state.x30;

        state.x20 = state.w34 | state.x20;
        state.x20 = state.x48 ^ state.x20;

        // AND-NOT against w50 keeps only bits where w50 is 1 and the previous x20 is 0; w50 still
        // holds its entry value here because it is XOR-updated later.
        state.x20 = state.w50 & ~state.x20;
        state.x20 = state.x30 ^ state.x20;

        // First XOR of a computed word into w7; the many steps that mask with w7 read this value
        // until w7 is updated a second time near the end.
        state.w7 = state.x20 ^ state.w7;
        // w26, w34 and w2 are read with their entry values here; all three are XOR-updated later,
        // and steps after those updates see the new values.
        state.x20 = state.w26 & state.w34;
        state.x20 = state.w2 ^ state.x20;

        // A chain of XORs carries x20 into y29, then y29 into x21, x33 and finally w25, so each of
        // the four fields ends up holding the combined value.
        state.y29 = state.x20 ^ state.y29;
        state.x21 = state.y29 ^ state.x21;

        state.x33 = state.x21 ^ state.x33;
        state.w25 = state.x33 ^ state.w25;

        // Once w25 is updated, x33, x21 and y29 are reused; the chained values they held are no
        // longer needed.
        state.x33 = state.w17 & ~state.w25;

        state.x21 = state.w25 | state.w17;

        state.y29 = state.w25 | state.w17;
        // (w25 | w17) ^ w17 equals w25 & ~w17. Example: w25=1, w17=1 gives 1 ^ 1 = 0; w25=1, w17=0
        // gives 1 ^ 0 = 1.
        state.y29 = state.w17 ^ state.y29;

        state.y29 = state.w33 & ~state.y29;
        state.y29 = state.y29 & ~state.w9;

        // OR accumulates into y2: a bit already set in y2 stays set, and bits where w25 is 1 are
        // added.
        state.y2 = state.w25 | state.y2;

        state.y13 = state.y13 & ~state.w34;
        state.y13 = state.y51 ^ state.y13;

        state.y28 = state.y13 ^ state.y28;
        // x5 takes y28's combined value by XOR and is then read by many masks below; x5 is
        // XOR-updated once more near the end.
        state.x5 = state.y28 ^ state.x5;
        state.y28 = state.x5 & state.w41;

        state.y43 = state.y28 ^ state.y43;
        state.y43 = state.y43 | state.w3;
        // Where w3 is 1 the OR forces 1, so y43 becomes the inverse of x5 there; where w3 is 0,
        // y43 is x5 ^ y28 ^ y43.
        state.y43 = state.x5 ^ state.y43;

        state.y13 = state.w33 & state.y28;
        // y28 ^ (w33 & y28) equals y28 & ~w33. Example: y28=1, w33=1 gives 1 ^ 1 = 0.
        state.y13 = state.y28 ^ state.y13;
        state.x50 = state.y13 ^ state.x50;
        state.x50 = state.w25 | state.x50;

        state.y13 = state.w41 & ~state.y28;

        state.y51 = state.w33 & ~state.y13;

        state.x20 = state.w33 & ~state.y13;
        // x20 is w3 & ~(w33 & ~y13), so a bit is 1 only where w3 is 1 and either w33 is 0 or y13
        // is 1.
        state.x20 = state.w3 & ~state.x20;

        state.x30 = state.y13 ^ state.w33;

        state.x48 = state.w41 & ~state.x5;

        // x48 must be narrowed by w33 before x47 reads it, since x47 is built from w3 & ~x48.
        state.x48 = state.w33 & state.x48;
        state.x47 = state.w3 & ~state.x48;

        state.y15 = state.x5 ^ state.y15;
        state.x22 = state.y15 | state.w3;
        state.x22 = state.w25 | state.x22;
        state.x22 = state.y15 ^ state.x22;
        // The final OR with w49 sets x22 to 1 wherever w49 is 1, whatever the earlier steps
        // produced.
        state.x22 = state.w49 | state.x22;

        state.y15 = state.w33 & state.x5;
        state.x4 = state.y15 & ~state.w3;

        state.y20 = state.x5 & ~state.w41;
        state.y50 = state.y20 ^ state.y50;

        state.y20 = state.w3 & state.y50;
        state.y20 = state.w25 | state.y20;

        state.y34 = state.x5 | state.w41;
        state.x14 = state.y34 ^ state.x14;

        state.x20 = state.x14 ^ state.x20;
        state.x50 = state.x20 ^ state.x50;

        state.x47 = state.y34 ^ state.x47;
        state.x47 = state.x47 & ~state.w25;
        state.x20 = state.w3 & ~state.x5;

        // x14 = x5 ^ w41 is the shared input of the next several chains, so it must stay unchanged
        // until they have all read it.
        state.x14 = state.x5 ^ state.w41;

        state.x29 = state.w33 & state.x14;
        state.x29 = state.y13 ^ state.x29;
        state.x29 = state.w3 & ~state.x29;
        state.x29 = state.y15 ^ state.x29;
        state.x29 = state.x29 & ~state.w25;
        state.x29 = state.x4 ^ state.x29;
        // Where w49 is 1 the OR yields 1, so after the XOR that follows, x29 is the inverse of x50
        // in that bit.
        state.x29 = state.w49 | state.x29;
        state.x29 = state.x50 ^ state.x29;
        // y1 accumulates the finished x29 by XOR and is later used as a mask in the w26 group.
        state.y1 = state.x29 ^ state.y1;

        state.y39 = state.x14 ^ state.y39;
        state.y39 = state.y39 ^ state.w3;

        state.y51 = state.x14 ^ state.y51;

        state.y51 = state.y51 & ~state.w3;
        state.y51 = state.x30 ^ state.y51;
        state.y2 = state.y51 ^ state.y2;

        state.y51 = state.w3 & state.x14;
        state.y51 = state.x30 ^ state.y51;
        state.x47 = state.y51 ^ state.x47;

        state.y51 = state.w33 & state.x14;
        state.y51 = state.y28 ^ state.y51;
        state.y51 = state.y51 | state.w3;
        state.y51 = state.y50 ^ state.y51;
        state.y20 = state.y51 ^ state.y20;

        state.y20 = state.y20 & ~state.w49;
        state.y20 = state.y2 ^ state.y20;
        // w0 receives y20 by XOR; the masks with w0 further down read this new value.
        state.w0 = state.y20 ^ state.w0;

        state.y20 = state.w33 & ~state.x14;
        state.y20 = state.y34 ^ state.y20;

        state.y20 = state.y20 | state.w3;
        state.y20 = state.x48 ^ state.y20;
        state.y20 = state.y20 & ~state.w25;
        state.y20 = state.y39 ^ state.y20;
        state.x22 = state.y20 ^ state.x22;
        // x22 was started earlier and is completed here by XOR with y20 before being folded into
        // w14.
        state.w14 = state.x22 ^ state.w14;

        state.y40 = state.x14 ^ state.y40;
        state.x20 = state.y40 ^ state.x20;
        state.x20 = state.w25 | state.x20;
        state.x20 = state.y43 ^ state.x20;
        state.x20 = state.x20 | state.w49;
        state.x20 = state.x47 ^ state.x20;
        // w36 receives x20 by XOR; the products of w28, w6 and w44 below mask with this new w36.
        state.w36 = state.x20 ^ state.w36;

        // x20 = w6 | w36 is kept until the w44 group XORs x7 into it, then narrowed by x8 before
        // feeding w23.
        state.x20 = state.w6 | state.w36;

        state.x7 = state.y26 | state.x7;
        state.x7 = state.w18 ^ state.x7;
        // w48 is XOR-updated with x7 = w18 ^ (y26 | x7); the masks with w48 that follow read this
        // value.
        state.w48 = state.x7 ^ state.w48;
        state.x18 = state.x18 & state.w48;
        state.x18 = state.y19 ^ state.x18;
        state.y46 = state.w48 & ~state.y46;
        state.y46 = state.y18 ^ state.y46;
        state.y46 = state.y46 & ~state.x34;
        state.y27 = state.w48 & ~state.y27;
        state.y27 = state.y49 ^ state.y27;
        state.x41 = state.w48 & ~state.x41;
        state.x41 = state.y10 ^ state.x41;
        state.x41 = state.x34 | state.x41;
        state.x41 = state.x18 ^ state.x41;
        // w37 receives x41 by XOR; from here many steps OR or AND-NOT with w37, and w37 is
        // XOR-updated a second time later.
        state.w37 = state.x41 ^ state.w37;
        state.x41 = state.w37 | state.x51;
        state.x41 = state.z1 ^ state.x41;
        state.x41 = state.w7 & ~state.x41;
        // y37 already held w45 ^ w29 ^ x1; this XOR adds the new w37.
        state.y37 = state.y37 ^ state.w37;
        state.z1 = state.w37 & ~state.y42;
        state.z1 = state.y36 ^ state.z1;
        state.x18 = state.z1 & state.w7;
        state.x18 = state.z1 ^ state.x18;
        state.x18 = state.x9 & ~state.x18;
        state.y8 = state.w37 | state.y8;
        state.y8 = state.x25 ^ state.y8;
        state.y8 = state.w7 & state.y8;
        state.z3 = state.z3 & ~state.w37;
        state.z3 = state.x37 ^ state.z3;
        state.z3 = state.w7 & ~state.z3;
        state.y14 = state.w37 & ~state.y14;
        state.y14 = state.y42 ^ state.y14;
        state.z3 = state.y14 ^ state.z3;
        state.z2 = state.z2 & ~state.w37;
        state.z2 = state.x1 ^ state.z2;
        state.x41 = state.z2 ^ state.x41;
        state.x41 = state.x9 & state.x41;
        state.y36 = state.y36 & ~state.w37;
        state.y36 = state.y35 ^ state.y36;
        state.y36 = state.w7 & ~state.y36;
        state.y36 = state.y37 ^ state.y36;
        state.x41 = state.y36 ^ state.x41;
        // w2 is XOR-updated here; the earlier step that XORed w2 into x20 used its entry value,
        // and every later read sees this value.
        state.w2 = state.x41 ^ state.w2;
        // x41, y36 and z2 each receive y31 | w2 here; they are separate fields that are then
        // modified independently.
        state.x41 = state.y31 | state.w2;
        state.y36 = state.y31 | state.w2;
        state.y37 = state.y31 & ~state.w2;
        state.z2 = state.y31 | state.w2;
        state.y14 = state.w2 | state.y31;
        // (w2 | y31) ^ y31 equals w2 & ~y31. Example: w2=1, y31=1 gives 0; w2=1, y31=0 gives 1.
        state.y14 = state.y31 ^ state.y14;

        state.x51 = state.w37 | state.x51;
        state.x51 = state.y45 ^ state.x51;
        state.x15 = state.w37 | state.x15;
        state.x15 = state.y42 ^ state.x15;
        state.y8 = state.x15 ^ state.y8;
        state.x15 = state.w21 & ~state.w37;
        state.y42 = state.y42 & ~state.w37;
        state.y42 = state.z8 ^ state.y42;
        // z8 = w37 | w5 is read by y45 and x37 before z8 is narrowed to w37 & ~w5, so those two
        // reads must come first.
        state.z8 = state.w37 | state.w5;
        state.y45 = state.w21 & state.z8;
        state.x37 = state.w21 & state.z8;
        state.z8 = state.z8 & ~state.w5;
        state.y45 = state.z8 ^ state.y45;
        state.y45 = state.w29 & ~state.y45;
        state.z8 = state.w21 & ~state.w37;
        state.z1 = state.w21 & state.w37;
        state.y10 = state.w5 & ~state.w37;
        state.x37 = state.y10 ^ state.x37;
        state.x49 = state.x37 ^ state.x49;
        state.x49 = state.x32 & state.x49;
        state.y10 = state.w21 & state.y10;
        state.y10 = state.w5 ^ state.y10;
        state.x37 = state.w37 & state.w5;
        state.z1 = state.x37 ^ state.z1;
        state.z1 = state.w29 & ~state.z1;
        state.z1 = state.y10 ^ state.z1;
        state.y49 = state.w21 & state.x37;
        state.y49 = state.w29 & ~state.y49;
        state.y49 = state.y16 ^ state.y49;
        state.x49 = state.y49 ^ state.x49;
        // y49 is computed from x49 before x49 is narrowed to y17 & x49; swapping the two steps
        // would feed the narrowed value into y49.
        state.y49 = state.x49 | state.y17;
        state.x49 = state.y17 & state.x49;
        state.y16 = state.w21 & ~state.x37;
        state.y16 = state.w29 & ~state.y16;
        state.y18 = state.w21 & ~state.x37;
        state.y18 = state.w37 ^ state.y18;
        state.x44 = state.y18 ^ state.x44;
        state.x44 = state.x32 & ~state.x44;
        state.z8 = state.x37 ^ state.z8;
        state.y18 = state.w29 & state.z8;
        state.y18 = state.y10 ^ state.y18;
        state.y18 = state.x32 & ~state.y18;
        state.z8 = state.w29 & state.z8;
        state.x37 = state.w5 & ~state.x37;
        state.x15 = state.x37 ^ state.x15;
        state.z8 = state.x15 ^ state.z8;
        state.z8 = state.x32 & ~state.z8;
        state.z8 = state.z1 ^ state.z8;
        state.x37 = state.w21 & ~state.x37;
        state.x37 = state.w37 ^ state.x37;
        state.y45 = state.x37 ^ state.y45;
        state.x44 = state.y45 ^ state.x44;
        // Same ordering as with y49: y45 reads x44 | y17 before x44 is replaced by y17 & x44.
        state.y45 = state.x44 | state.y17;
        state.y45 = state.z8 ^ state.y45;
        // y45 also takes in w48 by XOR, using w48 as updated earlier.
        state.y45 = state.y45 ^ state.w48;
        state.z2 = state.y45 & ~state.z2;
        state.x44 = state.y17 & state.x44;
        state.x44 = state.z8 ^ state.x44;
        // w34 is XOR-updated here; the AND-NOT steps with w34 before this used its entry value,
        // and those after use this one.
        state.w34 = state.x44 ^ state.w34;
        state.x44 = state.y14 & ~state.w34;
        state.y16 = state.x37 ^ state.y16;
        state.y18 = state.y16 ^ state.y18;
        state.x49 = state.y18 ^ state.x49;
        // x0 receives x49 by XOR and is later used as a mask when building w3, w23 and w5.
        state.x0 = state.x49 ^ state.x0;
        state.y49 = state.y18 ^ state.y49;
        // x10 receives y49 by XOR; the steps gated by x10 in the w8 group read this value.
        state.x10 = state.y49 ^ state.x10;
        state.y49 = state.x10 & ~state.w0;
        // (x10 & ~w0) ^ w0 equals x10 | w0. Example: x10=0, w0=1 gives 0 ^ 1 = 1; x10=1, w0=0
        // gives 1.
        state.y49 = state.w0 ^ state.y49;
        state.y18 = state.x10 & state.w0;
        state.x36 = state.w37 | state.x36;
        state.x36 = state.y25 ^ state.x36;
        state.x36 = state.w7 & ~state.x36;
        state.x36 = state.y42 ^ state.x36;
        state.x18 = state.x36 ^ state.x18;
        // w22 receives x18 by XOR and is later combined with x8.
        state.w22 = state.x18 ^ state.w22;
        state.x46 = state.w37 | state.x46;
        state.x46 = state.x25 ^ state.x46;
        state.x46 = state.w7 & ~state.x46;
        state.x46 = state.y0 ^ state.x46;
        state.x46 = state.x9 & ~state.x46;
        state.x46 = state.y8 ^ state.x46;
        // w4 receives x46 by XOR, and the following steps derive products of w4 and w20.
        state.w4 = state.x46 ^ state.w4;
        state.x46 = state.w4 & state.w20;
        // w20 & ~(w4 & w20) reduces to w20 & ~w4, so y8 and x18 below hold the same bits.
        state.y8 = state.w20 & ~state.x46;
        state.y0 = state.w4 & ~state.w20;
        state.x25 = state.y0 & ~state.w36;
        state.x18 = state.w20 & ~state.w4;
        state.x36 = state.w36 & state.x18;
        state.y42 = state.w4 ^ state.w20;
        state.y25 = state.w20 | state.w4;
        // y25 = w20 | w4, so y25 & ~w20 equals w4 & ~w20, the same value as y0.
        state.x49 = state.y25 & ~state.w20;
        state.y35 = state.w37 | state.y35;
        state.y35 = state.y9 ^ state.y35;
        state.y35 = state.y35 & state.w7;
        state.y35 = state.x51 ^ state.y35;
        state.y35 = state.y35 & state.x9;
        state.y35 = state.z3 ^ state.y35;
        // w16 receives y35 by XOR; the products of w16 and w32 below read it.
        state.w16 = state.y35 ^ state.w16;
        state.y3 = state.w48 & ~state.y3;
        state.y3 = state.w13 ^ state.y3;
        state.y3 = state.x34 | state.y3;
        state.y7 = state.w48 & state.y7;
        state.y7 = state.y6 ^ state.y7;
        state.y46 = state.y7 ^ state.y46;
        // w15 receives y46 by XOR and is reused in the next several products; it is XOR-updated
        // once more later.
        state.w15 = state.y46 ^ state.w15;
        state.y46 = state.w15 ^ state.w39;
        state.y7 = state.y46 & state.w31;
        state.y7 = state.y47 ^ state.y7;
        state.x19 = state.y7 ^ state.x19;
        state.y7 = state.w15 & ~state.x9;
        state.y47 = state.x9 | state.y7;
        state.y47 = state.y47 & ~state.w39;
        state.y6 = state.y7 & ~state.w39;
        // y7 ^ (y7 & ~w39) equals y7 & w39. Example: y7=1, w39=1 gives 1 ^ 0 = 1.
        state.y6 = state.y7 ^ state.y6;
        state.y6 = state.y6 & state.w31;
        state.w13 = state.y7 ^ state.w39;
        state.w13 = state.w31 & state.w13;
        state.y7 = state.w39 | state.y7;
        state.y35 = state.w15 ^ state.x9;
        state.y32 = state.y35 ^ state.y32;
        state.z3 = state.w15 & ~state.w39;
        state.x16 = state.z3 ^ state.x16;
        state.x16 = state.x16 & ~state.w23;
        // z3 is set again to w15 & ~w39, the value it had before x16 read it, since neither input
        // changed in between.
        state.z3 = state.w15 & ~state.w39;
        state.z3 = state.y35 ^ state.z3;
        state.z3 = state.z3 & state.w31;
        state.z3 = state.y47 ^ state.z3;
        state.z3 = state.w23 | state.z3;
        state.y47 = state.w15 | state.x9;
        state.x51 = state.w31 & ~state.y47;
        state.x51 = state.y46 ^ state.x51;
        state.x27 = state.x51 ^ state.x27;
        state.y47 = state.w39 | state.y47;
        // With y47 = w15 | x9 | w39 at this point, XOR with w15 leaves (x9 | w39) & ~w15. Example:
        // w15=1 gives 0.
        state.y47 = state.w15 ^ state.y47;
        state.x51 = state.x9 & ~state.w15;
        // x9 & ~(x9 & ~w15) reduces to x9 & w15.
        state.y46 = state.x9 & ~state.x51;
        state.y46 = state.w39 | state.y46;
        state.y46 = state.x51 ^ state.y46;
        state.y46 = state.w31 & state.y46;
        state.y46 = state.y35 ^ state.y46;
        state.z4 = state.y46 ^ state.z4;
        state.x24 = state.x51 ^ state.x24;
        state.x24 = state.x24 & ~state.w23;
        state.x24 = state.y6 ^ state.x24;
        state.x24 = state.w7 & ~state.x24;
        state.x24 = state.x27 ^ state.x24;
        // w32 receives x24 by XOR, and the next steps derive products of w32 with w16 and w0.
        state.w32 = state.x24 ^ state.w32;
        state.x24 = state.w32 & ~state.w16;
        // x24 is w32 & ~w16, so w32 & ~x24 is w32 & w16.
        state.x27 = state.w32 & ~state.x24;
        state.y6 = state.w0 | state.w32;
        state.y46 = state.w32 & state.w16;
        state.y35 = state.y46 & state.w0;
        state.y9 = state.w16 | state.w32;
        state.y16 = state.w16 & ~state.w32;
        // y16 | w32 equals w16 | w32, the same bits as y9.
        state.x37 = state.y16 | state.w32;
        state.z8 = state.w16 ^ state.w32;
        state.z1 = state.w0 | state.z8;
        state.x51 = state.w39 | state.x51;
        state.w13 = state.x51 ^ state.w13;
        state.y38 = state.w13 ^ state.y38;
        state.y38 = state.w7 & state.y38;
        state.y38 = state.z4 ^ state.y38;
        // w50 receives y38 by XOR; the earlier mask with w50 used its entry value.
        state.w50 = state.y38 ^ state.w50;
        state.y38 = state.w15 & state.x9;
        state.y7 = state.y38 ^ state.y7;
        state.y7 = state.w31 | state.y7;
        state.y7 = state.y24 ^ state.y7;
        state.x42 = state.y7 ^ state.x42;
        state.x42 = state.x42 & state.w7;
        state.x42 = state.x19 ^ state.x42;
        // w28 receives x42 by XOR, and the following steps combine it with w6 and w36.
        state.w28 = state.x42 ^ state.w28;
        state.x42 = state.w28 | state.w6;
        state.x42 = state.w36 & ~state.x42;
        state.x19 = state.w28 | state.w36;
        state.y7 = state.w28 | state.w6;
        state.y24 = state.w6 & ~state.w28;
        state.z4 = state.y24 & ~state.w36;
        // y24 ends with the same value, y24 & ~w36, that z4 was just given.
        state.y24 = state.y24 & ~state.w36;
        state.w13 = state.w6 & ~state.w28;
        state.y38 = state.y38 & ~state.w39;
        state.x51 = state.y38 & state.w31;
        state.x51 = state.y32 ^ state.x51;
        state.x16 = state.x51 ^ state.x16;
        state.x16 = state.w7 & ~state.x16;
        state.y38 = state.w31 & ~state.y38;
        state.y38 = state.y47 ^ state.y38;
        state.z3 = state.y38 ^ state.z3;
        state.x16 = state.z3 ^ state.x16;
        state.x2 = state.x16 ^ state.x2;
        state.x16 = state.x2 & ~state.w0;

        state.y11 = state.w48 & ~state.y11;
        state.y11 = state.x43 ^ state.y11;
        state.y3 = state.y11 ^ state.y3;
        // w19 receives y3 by XOR and is the main mask for the group that follows; it is
        // XOR-updated again later.
        state.w19 = state.y3 ^ state.w19;
        state.y3 = state.w3 & ~state.w19;
        state.y3 = state.y30 ^ state.y3;
        state.y3 = state.y3 & ~state.w11;
        // z6 starts from its entry value and gains every bit where w19 is 1.
        state.z6 = state.w19 | state.z6;
        state.z6 = state.x39 ^ state.z6;
        state.z6 = state.z6 ^ state.w11;
        state.y11 = state.x40 & ~state.w19;
        state.y11 = state.y12 ^ state.y11;
        state.x43 = state.w19 | state.x39;
        state.x43 = state.w3 ^ state.x43;
        state.y4 = state.x43 ^ state.y4;
        state.x43 = state.w35 & ~state.w19;
        state.x43 = state.x40 ^ state.x43;
        state.x43 = state.x43 & state.w11;
        state.z3 = state.w19 | state.w35;
        state.z3 = state.x39 ^ state.z3;
        state.z3 = state.w11 | state.z3;
        state.y38 = state.w19 | state.w35;
        state.y47 = state.y12 ^ state.w19;
        state.y47 = state.w11 & ~state.y47;
        state.y47 = state.y38 ^ state.y47;
        state.y47 = state.x5 | state.y47;
        state.y38 = state.w3 & ~state.w19;
        state.y38 = state.w11 | state.y38;
        state.x51 = state.y30 & ~state.w19;
        // y30 ^ (y30 & ~w19) equals y30 & w19.
        state.x51 = state.y30 ^ state.x51;
        state.y22 = state.x51 ^ state.y22;
        state.y22 = state.x5 | state.y22;
        state.y3 = state.x51 ^ state.y3;
        state.y3 = state.x5 | state.y3;
        state.x43 = state.x51 ^ state.x43;
        state.x43 = state.x43 & ~state.x5;
        state.x43 = state.w19 ^ state.x43;
        state.x43 = state.w27 & ~state.x43;
        state.z5 = state.x51 ^ state.z5;
        state.x51 = state.w11 | state.w19;
        state.y47 = state.x51 ^ state.y47;
        state.y47 = state.w27 & ~state.y47;
        state.x51 = state.y12 & ~state.w19;
        state.x51 = state.w35 ^ state.x51;
        state.x51 = state.x51 & state.w11;
        state.x51 = state.w35 ^ state.x51;
        state.x51 = state.x5 | state.x51;
        state.y32 = state.w19 | state.x39;
        state.y30 = state.y30 & ~state.w19;
        state.y30 = state.x40 ^ state.y30;
        state.x23 = state.y30 ^ state.x23;
        state.x23 = state.x23 & ~state.x5;
        state.x23 = state.z6 ^ state.x23;
        state.z6 = state.y21 & ~state.w19;
        state.z6 = state.w3 ^ state.z6;
        state.z6 = state.z6 & state.w11;
        state.z6 = state.y32 ^ state.z6;
        state.y22 = state.z6 ^ state.y22;
        state.y12 = state.y12 & ~state.w19;
        state.y12 = state.x39 ^ state.y12;
        state.x39 = state.w11 & ~state.y12;
        state.x39 = state.y11 ^ state.x39;
        state.x51 = state.x39 ^ state.x51;
        state.y47 = state.x51 ^ state.y47;
        // w42 receives y47 by XOR; it is later used as a mask together with w26.
        state.w42 = state.y47 ^ state.w42;
        state.y38 = state.y12 ^ state.y38;
        state.y3 = state.y38 ^ state.y3;
        state.x43 = state.y3 ^ state.x43;
        // w38 receives x43 by XOR and is later ORed with x8.
        state.w38 = state.x43 ^ state.w38;
        state.z7 = state.w19 | state.z7;
        state.z7 = state.y21 ^ state.z7;
        state.z3 = state.z7 ^ state.z3;
        state.z3 = state.z3 & ~state.x5;
        state.z3 = state.z5 ^ state.z3;
        state.z3 = state.w27 & ~state.z3;
        state.z3 = state.y22 ^ state.z3;
        // w24 receives z3 by XOR, and the following steps combine it with w2, w32 and y31.
        state.w24 = state.z3 ^ state.w24;
        // z3 = w2 | w24 is read into x41 before z3 is extended with y31 and y45.
        state.z3 = state.w2 | state.w24;
        state.x41 = state.z3 ^ state.x41;
        state.z2 = state.x41 ^ state.z2;
        state.z2 = state.w32 & ~state.z2;
        state.z3 = state.y31 | state.z3;
        state.z3 = state.y45 | state.z3;
        state.x37 = state.w24 & state.x37;
        state.x37 = state.w32 ^ state.x37;
        state.y22 = state.y31 | state.w24;
        state.z5 = state.w24 & state.y16;
        state.y21 = state.w2 ^ state.w24;
        state.x43 = state.y45 | state.y21;
        state.y3 = state.y21 & ~state.y31;
        state.y3 = state.w2 ^ state.y3;
        state.y38 = state.y21 ^ state.y31;
        state.y12 = state.y21 & ~state.y31;
        state.y47 = state.w24 & state.w32;
        state.y47 = state.w0 | state.y47;
        state.y47 = state.x37 ^ state.y47;
        state.x37 = state.w2 & ~state.w24;
        state.x51 = state.x37 & ~state.y31;
        state.x51 = state.x51 & ~state.y45;
        state.z3 = state.x37 ^ state.z3;
        state.z3 = state.w32 & ~state.z3;
        state.x39 = state.x37 | state.w24;
        state.y11 = state.x39 ^ state.y31;
        state.x51 = state.y11 ^ state.x51;
        state.x37 = state.x37 & ~state.y45;
        state.x37 = state.x41 ^ state.x37;
        state.x37 = state.w32 & state.x37;
        state.x37 = state.x51 ^ state.x37;
        state.x51 = state.w24 & state.w2;
        state.x41 = state.x51 & ~state.y45;
        state.x41 = state.y3 ^ state.x41;
        state.x41 = state.w32 & ~state.x41;
        state.y11 = state.x51 & ~state.y31;
        state.y11 = state.x51 ^ state.y11;
        state.x43 = state.y11 ^ state.x43;
        state.x43 = state.w32 & ~state.x43;
        state.y11 = state.y11 & ~state.y45;
        state.y11 = state.y22 ^ state.y11;
        state.x41 = state.y11 ^ state.x41;
        state.x51 = state.y45 | state.x51;
        state.x51 = state.y38 ^ state.x51;
        state.z3 = state.x51 ^ state.z3;
        // z8 still holds w16 ^ w32, so x51 here is w16 ^ w32 ^ w24.
        state.x51 = state.z8 ^ state.w24;
        state.y38 = state.w24 & ~state.y16;
        state.y38 = state.y46 ^ state.y38;
        state.y11 = state.w24 & state.y46;
        state.z1 = state.y11 ^ state.z1;
        state.y11 = state.w24 & ~state.y31;
        state.y36 = state.w24 ^ state.y36;
        state.y22 = state.y45 & ~state.y36;
        state.y22 = state.y3 ^ state.y22;
        state.x43 = state.y22 ^ state.x43;
        state.y22 = state.w24 & ~state.z8;
        state.y22 = state.z8 ^ state.y22;
        state.y9 = state.w24 & ~state.y9;
        state.y9 = state.y16 ^ state.y9;
        state.y3 = state.w24 & ~state.w2;
        state.z6 = state.w24 & ~state.y3;
        state.y32 = state.y31 | state.z6;
        state.y32 = state.y21 ^ state.y32;
        state.y32 = state.y32 & ~state.y45;
        state.y32 = state.y36 ^ state.y32;
        state.z2 = state.y32 ^ state.z2;
        state.y12 = state.z6 ^ state.y12;
        state.y11 = state.z6 ^ state.y11;
        state.z6 = state.y3 & ~state.y31;
        state.z6 = state.y3 ^ state.z6;
        state.y32 = state.w32 & ~state.z6;
        state.y36 = state.y31 | state.y3;
        state.y36 = state.y3 ^ state.y36;
        state.y36 = state.y45 & ~state.y36;
        state.y36 = state.y21 ^ state.y36;
        state.y32 = state.y36 ^ state.y32;
        state.y36 = state.y45 | state.y3;
        state.y36 = state.y11 ^ state.y36;
        state.y36 = state.w32 & state.y36;
        state.y36 = state.z6 ^ state.y36;
        state.y3 = state.y31 | state.y3;
        state.y3 = state.x39 ^ state.y3;
        state.y3 = state.y45 | state.y3;
        state.y3 = state.y12 ^ state.y3;
        // y3 finishes by XOR with w32 and is read again when w37 is updated a second time.
        state.y3 = state.y3 ^ state.w32;
        state.y12 = state.w24 & ~state.x24;
        state.y12 = state.x27 ^ state.y12;
        state.x39 = state.w0 | state.y12;
        state.x39 = state.y9 ^ state.x39;
        state.y12 = state.w0 | state.y12;
        state.y12 = state.x24 ^ state.y12;
        state.y9 = state.w24 & ~state.w32;
        state.y9 = state.y16 ^ state.y9;
        state.y9 = state.w0 | state.y9;
        state.y9 = state.y38 ^ state.y9;
        state.x27 = state.w24 & ~state.x27;
        state.x27 = state.z8 ^ state.x27;
        state.x27 = state.w0 | state.x27;
        state.x27 = state.z5 ^ state.x27;
        state.z5 = state.w24 & ~state.w32;
        // w32 ^ (w24 & ~w32) equals w32 | w24. Example: w32=0, w24=1 gives 1.
        state.z5 = state.w32 ^ state.z5;
        state.z8 = state.z5 & ~state.w0;
        state.z8 = state.w24 ^ state.z8;
        state.z5 = state.w0 | state.z5;
        state.x24 = state.w24 & state.x24;
        state.x24 = state.w32 ^ state.x24;
        state.z5 = state.x24 ^ state.z5;
        state.y38 = state.w0 | state.x24;
        state.y38 = state.x51 ^ state.y38;
        state.y16 = state.w24 & ~state.w32;
        state.y16 = state.w0 | state.y16;
        state.y16 = state.y22 ^ state.y16;
        state.y46 = state.w24 & state.y46;
        state.y46 = state.w16 ^ state.y46;
        state.y46 = state.w0 & state.y46;
        state.y46 = state.x51 ^ state.y46;
        state.x35 = state.z7 ^ state.x35;
        state.x35 = state.x5 | state.x35;
        state.x35 = state.y4 ^ state.x35;
        state.x35 = state.x35 & state.w27;
        state.x35 = state.x23 ^ state.x35;
        // w44 receives x35 by XOR, and the next group builds products of w44, w6, w28 and w36.
        state.w44 = state.x35 ^ state.w44;

        state.x35 = state.w44 & ~state.w6;
        state.x23 = state.w6 & ~state.w44;
        state.y4 = state.x23 & ~state.w28;
        state.y4 = state.x23 ^ state.y4;
        state.y4 = state.y4 & ~state.w36;
        state.x23 = state.x23 & ~state.w28;
        state.x23 = state.x35 ^ state.x23;
        state.z7 = state.x23 & ~state.w36;
        state.x23 = state.x23 & ~state.w36;
        state.x51 = state.w44 ^ state.w6;
        state.y22 = state.x51 & ~state.w28;
        state.z6 = state.w44 & state.w6;
        state.y11 = state.w6 & ~state.z6;
        state.x19 = state.y11 ^ state.x19;
        state.y21 = state.w28 | state.y11;
        state.y21 = state.x35 ^ state.y21;
        state.y21 = state.y21 ^ state.w36;
        state.y7 = state.y11 ^ state.y7;
        state.y30 = state.y7 & ~state.w36;
        state.x23 = state.y7 ^ state.x23;
        state.w13 = state.z6 ^ state.w13;
        state.z4 = state.w13 ^ state.z4;
        state.x40 = state.z6 & ~state.w28;
        state.x40 = state.x40 & ~state.w36;
        state.x40 = state.y11 ^ state.x40;
        state.y11 = state.w28 | state.z6;
        state.x15 = state.w6 | state.w44;
        state.y10 = state.x15 & ~state.w28;
        state.y19 = state.w28 | state.x15;
        // (w28 | x15) ^ x15 equals w28 & ~x15, and XOR with w36 follows.
        state.y19 = state.x15 ^ state.y19;
        state.y19 = state.y19 ^ state.w36;
        state.x7 = state.w28 | state.x15;
        state.x7 = state.x35 ^ state.x7;
        state.x20 = state.x7 ^ state.x20;
        state.x7 = state.x15 & ~state.w28;
        state.x7 = state.z6 ^ state.x7;
        state.x7 = state.x7 & ~state.w36;
        state.x35 = state.x15 & ~state.w6;
        state.z7 = state.x35 ^ state.z7;
        state.y22 = state.x35 ^ state.y22;
        state.y24 = state.y22 ^ state.y24;
        state.y22 = state.w36 & ~state.y22;
        state.y22 = state.y7 ^ state.y22;
        state.y7 = state.w28 | state.x35;
        state.y7 = state.z6 ^ state.y7;
        state.y30 = state.y7 ^ state.y30;
        state.y10 = state.x35 ^ state.y10;
        state.y10 = state.w36 | state.y10;
        state.y10 = state.w13 ^ state.y10;
        state.x15 = state.w28 | state.x15;
        state.x15 = state.x51 ^ state.x15;
        state.x7 = state.x15 ^ state.x7;

        // From here w48 is used as scratch; the field no longer holds the value from its XOR
        // update once this step runs.
        state.w48 = state.x26 & state.w48;
        state.w48 = state.x17 ^ state.w48;
        state.x34 = state.w48 | state.x34;
        state.x34 = state.y27 ^ state.x34;
        // w1 receives x34 by XOR; the next group builds products of w1, w17, w25 and w33.
        state.w1 = state.x34 ^ state.w1;

        state.x34 = state.w17 & state.w1;
        state.y27 = state.w17 & ~state.x34;
        state.y27 = state.w25 | state.y27;
        state.y27 = state.w33 & state.y27;
        state.x21 = state.x34 ^ state.x21;
        state.x21 = state.w33 & ~state.x21;
        state.y29 = state.x21 ^ state.y29;
        state.y29 = state.x11 | state.y29;

        state.x21 = state.x34 & ~state.w25;
        // x34 ^ (x34 & ~w25) equals x34 & w25.
        state.x21 = state.x34 ^ state.x21;
        // x34 reads x21 before x21 is replaced by its complement-masked form on the next line.
        state.x34 = state.w33 & state.x21;
        state.x21 = state.w33 & ~state.x21;

        state.w48 = state.w1 ^ state.w17;

        state.x17 = state.w25 | state.w48;
        state.x26 = state.w25 | state.w48;
        // (w25 | w48) ^ w48 equals w25 & ~w48; w48 now holds w1 ^ w17.
        state.x26 = state.w48 ^ state.x26;
        state.x26 = state.w33 & ~state.x26;

        state.x15 = state.w48 & ~state.w25;
        // w48 ^ (w48 & ~w25) equals w48 & w25.
        state.x15 = state.w48 ^ state.x15;

        state.x34 = state.x15 ^ state.x34;
        state.y27 = state.x15 ^ state.y27;
        state.x33 = state.w48 ^ state.x33;
        state.x26 = state.x33 ^ state.x26;
        state.x26 = state.w9 | state.x26;

        state.x26 = state.y27 ^ state.x26;
        state.x26 = state.x11 | state.x26;
        state.y27 = state.w33 & state.x33;
        state.x33 = state.x33 & ~state.w33;

        state.w48 = state.w25 | state.w48;
        state.w48 = state.w1 ^ state.w48;
        state.x15 = state.w1 & ~state.w17;
        state.x15 = state.x15 ^ state.w25;
        state.x33 = state.x15 ^ state.x33;
        state.x51 = state.w25 | state.w1;
        state.x51 = state.w33 & ~state.x51;
        state.x51 = state.w48 ^ state.x51;
        state.x51 = state.x51 & ~state.w9;
        state.w48 = state.w1 | state.w17;
        state.w13 = state.w33 & state.w48;
        state.w13 = state.x15 ^ state.w13;
        state.x51 = state.w13 ^ state.x51;
        state.w48 = state.w48 & ~state.w17;
        state.y27 = state.w48 ^ state.y27;

        state.y27 = state.w9 | state.y27;
        state.y27 = state.x34 ^ state.y27;
        // y27 is masked by x11 before it is XORed into w26.
        state.y27 = state.x11 & state.y27;

        state.x13 = state.w1 | state.x13;
        state.x13 = state.x45 ^ state.x13;
        // x8 receives x13 by XOR and gates most of the following products.
        state.x8 = state.x13 ^ state.x8;
        state.x13 = state.w38 | state.x8;
        state.y24 = state.x8 & ~state.y24;
        state.y24 = state.x23 ^ state.y24;
        state.x19 = state.x8 & state.x19;
        state.x19 = state.y4 ^ state.x19;
        state.x19 = state.x19 | state.x0;
        state.y4 = state.x8 & ~state.w22;
        state.x23 = state.w22 | state.y4;
        state.x42 = state.x8 & ~state.x42;
        state.x42 = state.y30 ^ state.x42;
        state.y11 = state.x8 & ~state.y11;
        state.y11 = state.z7 ^ state.y11;
        state.y11 = state.x0 | state.y11;
        state.z7 = state.w22 | state.x8;
        state.x40 = state.x8 & state.x40;
        state.x40 = state.y21 ^ state.x40;

        state.x19 = state.x40 ^ state.x19;
        // w3 receives x19 by XOR; all earlier uses of w3 saw its entry value.
        state.w3 = state.x19 ^ state.w3;

        state.x7 = state.x8 & ~state.x7;
        state.x7 = state.y22 ^ state.x7;
        state.y11 = state.x7 ^ state.y11;
        state.y11 = state.y11 ^ state.w17;

        state.x7 = state.x8 & state.w22;
        state.y22 = state.w22 & ~state.x8;
        state.x19 = state.w38 & ~state.y22;
        // y22 is w22 & ~x8, so w22 & ~y22 equals w22 & x8, the same value x7 was given.
        state.x40 = state.w22 & ~state.y22;
        state.x20 = state.x8 & state.x20;
        state.x20 = state.y19 ^ state.x20;
        state.x20 = state.x0 | state.x20;
        state.x20 = state.x42 ^ state.x20;
        // w23 receives x20 by XOR and is used as a mask on w15 later.
        state.w23 = state.x20 ^ state.w23;

        state.z4 = state.x8 & state.z4;
        state.z4 = state.y10 ^ state.z4;
        state.z4 = state.z4 & ~state.x0;
        state.z4 = state.y24 ^ state.z4;
        // w5 receives z4 by XOR; the earlier products with w5 used its entry value.
        state.w5 = state.z4 ^ state.w5;

        state.z4 = state.x8 ^ state.w22;
        state.y23 = state.w1 | state.y23;
        state.y23 = state.x28 ^ state.y23;
        // w10 receives y23 by XOR and later masks y30, x12 and y19.
        state.w10 = state.y23 ^ state.w10;

        state.y23 = state.w1 & ~state.w25;
        state.y23 = state.w17 ^ state.y23;

        state.x21 = state.y23 ^ state.x21;
        state.y23 = state.w25 | state.w1;
        // (w25 | w1) ^ w1 equals w25 & ~w1.
        state.y23 = state.w1 ^ state.y23;

        state.x28 = state.w33 & ~state.y23;
        state.x28 = state.x17 ^ state.x28;
        state.x28 = state.w9 | state.x28;

        state.y33 = state.w1 | state.y33;
        state.y33 = state.y48 ^ state.y33;
        // w8 receives y33 by XOR, and the following group ANDs w8 with products prepared earlier.
        state.w8 = state.y33 ^ state.w8;

        state.y47 = state.w8 & state.y47;
        state.y47 = state.y12 ^ state.y47;
        state.y47 = state.x10 & state.y47;
        state.z1 = state.w8 & state.z1;
        state.z1 = state.x27 ^ state.z1;
        state.z1 = state.z1 | state.x10;
        state.x24 = state.w8 & state.x24;
        state.x24 = state.y35 ^ state.x24;
        state.x24 = state.x10 | state.x24;
        state.y16 = state.w8 & state.y16;
        state.y16 = state.x39 ^ state.y16;
        state.y16 = state.y16 & ~state.x10;
        state.z5 = state.w8 & state.z5;
        state.z5 = state.y9 ^ state.z5;
        state.x24 = state.z5 ^ state.x24;
        // w41 receives x24 by XOR; the closing products with x5 read it.
        state.w41 = state.x24 ^ state.w41;
        state.z8 = state.w8 & ~state.z8;
        state.z8 = state.y38 ^ state.z8;
        state.z1 = state.z8 ^ state.z1;
        // w27 receives z1 by XOR before z1 is reused as scratch.
        state.w27 = state.z1 ^ state.w27;
        state.z1 = state.w5 & ~state.w27;
        // w5 ^ (w5 & ~w27) equals w5 & w27.
        state.z1 = state.w5 ^ state.z1;
        state.y38 = state.w27 | state.w5;
        state.x24 = state.w5 ^ state.w27;
        state.z5 = state.w5 & ~state.w27;
        state.y47 = state.z8 ^ state.y47;
        state.w31 = state.y47 ^ state.w31;
        state.y6 = state.w8 & state.y6;
        state.y6 = state.y46 ^ state.y6;

        state.y16 = state.y6 ^ state.y16;
        // x32 receives y16 by XOR and then masks the w37 and w21 products.
        state.x32 = state.y16 ^ state.x32;
        state.y16 = state.w5 | state.x32;
        state.y6 = state.w5 & ~state.x32;

        state.x12 = state.x12 & ~state.w1;
        state.x12 = state.y41 ^ state.x12;
        // x6 receives x12 by XOR and is combined with w34, w42 and w26 below.
        state.x6 = state.x12 ^ state.x6;

        state.x12 = state.w42 & state.x6;
        state.y41 = state.w34 ^ state.x6;
        state.y46 = state.w42 & state.y41;
        state.y47 = state.w34 & ~state.x6;
        state.z8 = state.x6 | state.y47;
        state.y9 = state.w34 | state.x6;
        state.x39 = state.x6 & ~state.w34;
        state.y35 = state.x6 & ~state.x39;
        state.x27 = state.w50 & ~state.x39;
        state.y12 = state.w1 & ~state.w25;
        state.y33 = state.y12 & ~state.w33;
        state.y33 = state.w9 | state.y33;
        state.y33 = state.x33 ^ state.y33;
        state.y29 = state.y33 ^ state.y29;
        // w40 receives y29 by XOR and gates the second updates of w15, w37 and w19.
        state.w40 = state.y29 ^ state.w40;
        state.y36 = state.w40 & ~state.y36;
        state.y36 = state.y32 ^ state.y36;
        // Second XOR into w15, on top of its earlier update; the products with w23 and w31 read
        // this result.
        state.w15 = state.y36 ^ state.w15;
        state.y36 = state.w15 & ~state.w23;
        state.y32 = state.w31 | state.w15;
        state.y29 = state.w15 & state.w23;
        state.x37 = state.w40 & ~state.x37;
        state.x37 = state.z2 ^ state.x37;
        state.x37 = state.x37 ^ state.w1;
        state.z2 = state.x37 & state.y11;
        state.x43 = state.w40 & ~state.x43;
        state.x43 = state.y3 ^ state.x43;
        // Second XOR into w37; w5 masks the new value right after.
        state.w37 = state.x43 ^ state.w37;
        state.x43 = state.w37 & ~state.w5;
        state.y3 = state.w5 | state.w37;
        state.x41 = state.w40 & state.x41;
        state.x41 = state.z3 ^ state.x41;
        // Second XOR into w19, followed by products with w27.
        state.w19 = state.x41 ^ state.w19;
        state.x41 = state.w19 & ~state.w27;
        state.z3 = state.w27 | state.w19;
        state.y12 = state.w33 & state.y12;
        state.y12 = state.y23 ^ state.y12;
        state.y12 = state.w9 | state.y12;
        state.y12 = state.x21 ^ state.y12;
        state.y27 = state.y12 ^ state.y27;
        // w26 receives y27 by XOR; the earlier step that read w26 saw its entry value.
        state.w26 = state.y27 ^ state.w26;

        state.y27 = state.w26 & ~state.y9;
        state.y27 = state.w42 & state.y27;
        state.x21 = state.w26 & ~state.x6;
        state.x21 = state.w42 | state.x21;
        state.y9 = state.y9 ^ state.w26;
        state.y27 = state.y9 ^ state.y27;

        state.y23 = state.w26 & state.w34;
        state.y23 = state.x6 ^ state.y23;
        state.y23 = state.w42 & state.y23;
        state.y33 = state.w26 & ~state.x39;
        state.y33 = state.y47 ^ state.y33;
        state.x33 = state.w42 & state.y33;
        state.x33 = state.y35 ^ state.x33;
        state.y48 = state.w26 & state.z8;
        state.y48 = state.w34 ^ state.y48;
        state.x12 = state.y48 ^ state.x12;
        state.x12 = state.w50 & state.x12;

        state.y48 = state.y31 | state.w26;
        state.x17 = state.w2 | state.y48;
        state.y48 = state.w2 | state.y48;
        // With y48 = y31 | w26 | w2, XOR with w26 leaves (y31 | w2) & ~w26.
        state.y48 = state.w26 ^ state.y48;
        state.y24 = state.w26 & ~state.w34;
        state.y24 = state.y41 ^ state.y24;
        state.y10 = state.w42 & state.y24;
        state.y24 = state.y24 & ~state.w42;
        state.x20 = state.w26 & ~state.y35;
        state.x20 = state.x6 ^ state.x20;
        state.x42 = state.w26 & state.y31;
        state.y19 = state.x42 & ~state.w34;
        state.y19 = state.y14 ^ state.y19;
        state.y19 = state.y19 & ~state.y1;
        state.y21 = state.x42 & ~state.w2;
        state.y30 = state.x42 ^ state.w2;
        state.y30 = state.y30 | state.w34;
        state.y30 = state.x42 ^ state.y30;
        state.y30 = state.y1 | state.y30;
        state.x45 = state.w26 & ~state.x39;
        state.x45 = state.x39 ^ state.x45;
        state.x45 = state.x45 & ~state.w42;
        state.x45 = state.y33 ^ state.x45;
        state.x27 = state.x45 ^ state.x27;
        state.x45 = state.y31 ^ state.w26;
        state.x17 = state.x45 ^ state.x17;
        state.y33 = state.w34 & state.x17;
        state.y33 = state.y1 | state.y33;
        state.x17 = state.w34 & ~state.x17;
        state.x34 = state.w2 | state.x45;
        state.w48 = state.x34 | state.w34;
        state.w48 = state.y48 ^ state.w48;
        state.y30 = state.w48 ^ state.y30;
        state.y30 = state.w10 & state.y30;
        state.x34 = state.x34 & ~state.w34;
        state.w48 = state.w26 & ~state.y31;
        state.x44 = state.w48 ^ state.x44;
        state.x44 = state.x44 & ~state.y1;
        state.y48 = state.w48 ^ state.w2;
        state.w48 = state.w26 & ~state.w48;
        state.w48 = state.w2 | state.w48;
        state.w48 = state.x42 ^ state.w48;
        state.w48 = state.w34 & ~state.w48;
        state.w48 = state.x45 ^ state.w48;
        state.w13 = state.w26 & state.x39;
        state.w13 = state.x39 ^ state.w13;
        state.w13 = state.w42 & ~state.w13;
        state.w13 = state.y9 ^ state.w13;
        state.x12 = state.w13 ^ state.x12;
        state.w13 = state.w26 & ~state.w34;
        state.w13 = state.x6 ^ state.w13;
        state.y24 = state.w13 ^ state.y24;
        state.y24 = state.w50 & ~state.y24;
        state.y9 = state.w42 & ~state.w13;
        state.y9 = state.x20 ^ state.y9;
        state.y9 = state.w50 & state.y9;
        state.x20 = state.w26 & ~state.y41;
        state.x20 = state.y41 ^ state.x20;
        state.y46 = state.x20 ^ state.y46;
        state.y46 = state.w50 & ~state.y46;
        state.y46 = state.x33 ^ state.y46;
        state.y46 = state.w4 | state.y46;
        state.x20 = state.w42 & ~state.x20;
        state.x33 = state.w26 & ~state.y47;
        state.x33 = state.y41 ^ state.x33;
        state.x33 = state.w42 | state.x33;
        state.x33 = state.w13 ^ state.x33;
        state.y9 = state.x33 ^ state.y9;
        state.y46 = state.y9 ^ state.y46;
        // Second XOR into w7; y32 is masked with the new value right away.
        state.w7 = state.y46 ^ state.w7;

        state.y32 = state.w7 & state.y32;
        state.y46 = state.w26 & ~state.w34;
        state.y46 = state.y35 ^ state.y46;
        state.y35 = state.w42 & ~state.y46;
        state.y35 = state.y46 ^ state.y35;
        state.y46 = state.w26 & state.x6;
        state.y46 = state.y41 ^ state.y46;
        state.y41 = state.w42 & state.y46;
        state.y41 = state.w34 ^ state.y41;
        state.y41 = state.w50 & state.y41;
        state.y41 = state.y23 ^ state.y41;
        state.y41 = state.w4 | state.y41;
        state.x21 = state.y46 ^ state.x21;
        state.y24 = state.x21 ^ state.y24;
        state.y41 = state.y24 ^ state.y41;
        // w21 receives y41 by XOR, and the next group builds products with w37, w5 and x32.
        state.w21 = state.y41 ^ state.w21;

        state.y41 = state.w37 & ~state.w21;
        // w37 & ~(w37 & ~w21) equals w37 & w21.
        state.y24 = state.w37 & ~state.y41;
        state.y3 = state.y41 ^ state.y3;

        state.y3 = state.y3 & ~state.x32;
        state.y3 = state.w21 ^ state.y3;

        state.x21 = state.w5 | state.y41;
        state.x21 = state.w37 ^ state.x21;
        state.x21 = state.x32 | state.x21;
        state.y46 = state.w5 | state.y41;
        state.y23 = state.y41 & ~state.w5;
        state.y9 = state.w21 & ~state.w37;
        state.x33 = state.w5 | state.y9;
        state.w13 = state.w5 | state.y9;
        state.w13 = state.y24 ^ state.w13;
        state.y24 = state.w37 | state.y9;
        state.x33 = state.y24 ^ state.x33;
        state.x33 = state.x32 | state.x33;
        state.y24 = state.y24 & ~state.w5;
        state.y24 = state.w21 ^ state.y24;
        state.x33 = state.y24 ^ state.x33;
        state.y9 = state.y9 & ~state.w5;
        state.y9 = state.y41 ^ state.y9;
        state.y6 = state.y9 ^ state.y6;

        state.y9 = state.w37 | state.w21;
        state.x43 = state.y9 ^ state.x43;

        state.y9 = state.x32 & ~state.x43;

        state.y9 = state.w21 ^ state.y9;

        state.x21 = state.x43 ^ state.x21;

        state.x43 = state.w21 ^ state.w5;

        state.y41 = state.x43 | state.x32;
        state.y41 = state.y23 ^ state.y41;

        state.x43 = state.x43 | state.x32;
        state.x43 = state.w13 ^ state.x43;

        state.w13 = state.w21 ^ state.w37;
        state.y46 = state.w13 ^ state.y46;

        state.y16 = state.y46 ^ state.y16;
        state.y46 = state.w26 & state.z8;
        state.x20 = state.y46 ^ state.x20;
        state.x20 = state.w50 & state.x20;
        state.x20 = state.y27 ^ state.x20;
        state.x20 = state.x20 & ~state.w4;
        state.x20 = state.x27 ^ state.x20;
        // Second XOR into x5; x20 and x27 below are both x5 & ~w41, and y27, y46 and y24 are all
        // x5 & w41.
        state.x5 = state.x20 ^ state.x5;
        state.x20 = state.x5 & ~state.w41;
        state.x27 = state.x5 & ~state.w41;
        state.y27 = state.x5 & state.w41;
        state.y46 = state.x5 & state.w41;
        state.w13 = state.x5 & state.w3;
        state.y23 = state.w41 ^ state.x5;
        state.y23 = state.w3 & state.y23;
        state.y24 = state.x5 & state.w41;
        state.z8 = state.w26 & state.z8;
        state.z8 = state.y47 ^ state.z8;
        state.y10 = state.z8 ^ state.y10;

        state.y10 = state.w50 & ~state.y10;
        state.y10 = state.y35 ^ state.y10;

        state.y10 = state.y10 & ~state.w4;
        state.y10 = state.x12 ^ state.y10;
        // w47 receives y10 by XOR.
        state.w47 = state.y10 ^ state.w47;
        state.y10 = state.y31 & ~state.w26;
        // y10 is y31 & ~w26, so y10 | w26 equals y31 | w26.
        state.x12 = state.y10 | state.w26;
        state.y35 = state.x12 & ~state.w2;
        state.y35 = state.y31 ^ state.y35;
        state.x34 = state.y35 ^ state.x34;
        state.y33 = state.x34 ^ state.y33;
        state.y30 = state.y33 ^ state.y30;

        // y30 takes w25 by XOR; y33 and z8 then both get y11 | y30, and x34 and y47 both get y30 &
        // ~y11.
        state.y30 = state.y30 ^ state.w25;
        state.y33 = state.y11 | state.y30;
        state.x34 = state.y30 & ~state.y11;
        state.z8 = state.y11 | state.y30;
        state.y47 = state.y30 & ~state.y11;
        state.x17 = state.y35 ^ state.x17;
        state.x12 = state.x12 & ~state.w2;
        state.x12 = state.x12 & ~state.w34;
        state.x12 = state.y21 ^ state.x12;
        state.x12 = state.w10 & ~state.x12;
        state.y37 = state.y10 ^ state.y37;

        state.y37 = state.y37 | state.w34;
        state.y37 = state.w2 ^ state.y37;

        state.y37 = state.y1 | state.y37;
        state.y21 = state.w2 | state.y10;
        state.y21 = state.y31 ^ state.y21;
        state.x39 = state.w34 & state.y21;
        state.x39 = state.y48 ^ state.x39;
        state.x39 = state.x39 & ~state.y1;
        state.x39 = state.w48 ^ state.x39;
        state.y21 = state.y21 & ~state.w34;
        state.y21 = state.x45 ^ state.y21;
        state.y37 = state.y21 ^ state.y37;

        state.y21 = state.y10 & ~state.w2;
        // y10 ^ (y10 & ~w2) equals y10 & w2.
        state.y21 = state.y10 ^ state.y21;
        state.y21 = state.w34 & state.y21;
        state.y21 = state.y14 ^ state.y21;
        state.y19 = state.y21 ^ state.y19;
        state.y19 = state.w10 & ~state.y19;
        state.y19 = state.x39 ^ state.y19;
        // w39 receives y19 by XOR; the products with w39 earlier in the method used its entry
        // value.
        state.w39 = state.y19 ^ state.w39;

        // The method ends by leaving products of w39 and w31 in the state: y19 and y21 hold w39 &
        // ~w31, and y14 and w48 hold w39 & w31.
        state.y19 = state.w39 & ~state.w31;
        state.x39 = state.w31 ^ state.w39;
        state.y21 = state.w39 & ~state.w31;
        state.y14 = state.w39 & state.w31;
        state.w48 = state.w39 & state.w31;
        state.x15 = state.w2 | state.y10;
        // x15 is the last write, x45 ^ (w2 | y10), and it stays in the state for whatever runs
        // next.
        state.x15 = state.x45 ^ state.x15;

	}
}
