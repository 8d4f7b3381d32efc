/*
 * Applies one fixed round of bitwise logic to the lanes of a CipherState held by reference,
 * exposed through the BlockTransform interface. Each statement only ANDs, ORs, XORs, AND-NOTs or
 * complements whole lanes, so every bit position of a lane is computed on its own from the same
 * bit position of other lanes, and all positions are worked in parallel. Some lanes keep a value
 * across the round and are updated by XORing a freshly computed expression into their previous
 * content. Other lanes are reused over and over as scratch slots within the one straight-line
 * sequence, so the statement order carries the meaning. The constructor only stores the state, and
 * transform leaves all of its results in that shared object.
 */
package com.jallador.myprofile;

/**
 * Keeps no data of its own except the state reference, so all effects of a round are visible only
 * through the CipherState passed to the constructor.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * Shared, mutable lane storage; the reference is fixed, but transform rewrites the lanes
     * inside it on every call, so whoever else holds the same CipherState sees each change at
     * once.
     */
    final CipherState state;

    /**
     * Stores the reference without checking it; a null state is not rejected here and fails with a
     * NullPointerException at the first lane access in transform.
     */
    BitsliceRound(CipherState state) {
        //constructor
         this.state=state; 
    }

    // One bitsliced round over the shared state; the byte arrays are not read.
    @Override
    public void transform(byte[] inputText,byte[] outputText){
        // Works entirely in place: each call reads lanes as they stand and overwrites many of
        // them, and several lanes are updated from their own previous value, so calling transform
        // twice starts the second call from the results of the first. The incoming lane91 is read
        // only here; the next two steps mask it with the complement of lane121 and mix in lane28,
        // and the chain ends in lane66 and lane46.
        state.lane91 = state.lane95 ^ state.lane91;
        state.lane91 = state.lane91 & ~state.lane121;
        state.lane91 = state.lane28 ^ state.lane91;
        state.lane66 = state.lane91 ^ state.lane66;
        state.lane66 = state.lane123 & ~state.lane66;
        state.lane66 = state.lane177 ^ state.lane66;
        // XORs the three-step chain into lane46, keeping its old content. The updated lane46 then
        // acts, together with lane164 and lane38, as the main input for the combinations computed
        // down to the first blank line.
        state.lane46 = state.lane66 ^ state.lane46;
        // From here lane66 no longer holds the chain value; it becomes lane46 AND NOT lane164 and
        // is reused as an input further down, for example in lane119 and lane187.
        state.lane66 = state.lane46 & ~state.lane164;
        state.lane177 = state.lane38 & state.lane66;
        state.lane123 = state.lane38 & ~state.lane46;
        state.lane91 = state.lane38 & state.lane46;
        state.lane28 = state.lane46 & state.lane164;
        // Since lane28 is lane46 AND lane164, it is contained in lane164, and lane164 AND NOT
        // lane28 reduces to lane164 AND NOT lane46. Per bit: lane46=1, lane164=1 gives lane28=1
        // and a result of 0; lane46=0, lane164=1 gives lane28=0 and a result of 1.
        state.lane95 = state.lane164 & ~state.lane28;
        // Updates lane131 in place rather than overwriting it, so its previous content still
        // reaches the result through the XOR.
        state.lane131 = state.lane28 ^ state.lane131;
        state.lane91 = state.lane28 ^ state.lane91;
        // Must run before the next step, which widens lane91 with an OR; lane33 needs the narrower
        // AND form of the same lane.
        state.lane33 = state.lane76 & state.lane91;
        state.lane91 = state.lane91 | state.lane76;
        state.lane185 = state.lane38 & state.lane28;
        state.lane185 = state.lane46 ^ state.lane185;
        state.lane185 = state.lane185 | state.lane76;
        state.lane173 = state.lane28 ^ state.lane173;
        state.lane74 = state.lane76 & state.lane173;
        state.lane74 = state.lane131 ^ state.lane74;
        state.lane85 = state.lane173 | state.lane76;
        state.lane85 = state.lane131 ^ state.lane85;
        state.lane58 = state.lane46 ^ state.lane58;
        state.lane58 = state.lane76 & state.lane58;
        state.lane58 = state.lane173 ^ state.lane58;
        state.lane58 = state.lane58 & ~state.lane30;
        // Holds lane46 OR lane164 as a shared mask; it is narrowed again below, so each read of it
        // depends on where it sits in the sequence.
        state.lane173 = state.lane46 | state.lane164;
        state.lane131 = state.lane38 & ~state.lane173;
        state.lane131 = state.lane164 ^ state.lane131;
        state.lane131 = state.lane76 & state.lane131;
        state.lane187 = state.lane38 & state.lane173;
        state.lane187 = state.lane95 ^ state.lane187;
        state.lane94 = state.lane76 | state.lane187;
        state.lane94 = state.lane119 ^ state.lane94;
        state.lane131 = state.lane187 ^ state.lane131;
        state.lane131 = state.lane131 & ~state.lane30;
        // Recomputes lane38 AND lane173 because the earlier copy in lane187 was already mixed with
        // lane95 and consumed.
        state.lane187 = state.lane38 & state.lane173;
        // (lane46 OR lane164) AND NOT lane164 leaves lane46 AND NOT lane164. Per bit, lane46=1
        // with lane164=0 stays 1, and any bit with lane164=1 clears.
        state.lane173 = state.lane173 & ~state.lane164;
        state.lane187 = state.lane173 ^ state.lane187;
        state.lane187 = state.lane76 | state.lane187;
        state.lane119 = state.lane38 & ~state.lane173;
        state.lane119 = state.lane66 ^ state.lane119;
        state.lane119 = state.lane119 & ~state.lane76;
        // Reads lane164 and lane46 before either is rewritten; lane164 keeps its incoming value
        // until the point where it is updated from lane88 further down.
        state.lane99 = state.lane164 & ~state.lane46;
        state.lane6 = state.lane99 ^ state.lane6;
        state.lane73 = state.lane6 & ~state.lane76;
        state.lane73 = state.lane123 ^ state.lane73;
        state.lane73 = state.lane30 | state.lane73;
        state.lane73 = state.lane94 ^ state.lane73;
        state.lane94 = state.lane6 & ~state.lane76;
        state.lane94 = state.lane46 ^ state.lane94;
        state.lane94 = state.lane30 | state.lane94;
        state.lane123 = state.lane38 & state.lane99;
        state.lane123 = state.lane173 ^ state.lane123;
        state.lane119 = state.lane123 ^ state.lane119;
        state.lane119 = state.lane30 | state.lane119;
        // Replaces the mask with lane46 XOR lane164; this copy is the one later read when lane173
        // is ANDed with lane38 again, well after lane164 itself has been updated, because the XOR
        // is taken now.
        state.lane173 = state.lane46 ^ state.lane164;
        state.lane177 = state.lane173 ^ state.lane177;
        state.lane185 = state.lane177 ^ state.lane185;
        state.lane58 = state.lane185 ^ state.lane58;
        state.lane185 = state.lane38 & ~state.lane173;
        state.lane185 = state.lane95 ^ state.lane185;
        state.lane187 = state.lane185 ^ state.lane187;
        state.lane119 = state.lane187 ^ state.lane119;
        state.lane187 = state.lane38 & ~state.lane173;
        state.lane187 = state.lane66 ^ state.lane187;
        state.lane187 = state.lane76 & state.lane187;
        state.lane187 = state.lane6 ^ state.lane187;
        state.lane187 = state.lane187 & ~state.lane30;
        state.lane187 = state.lane74 ^ state.lane187;
        // Gates the accumulated expression with lane54: bits where lane54 is 0 come out 0 whatever
        // the inner expression was, and bits where lane54 is 1 take the complement of the inner
        // value.
        state.lane187 = state.lane54 & ~state.lane187;
        state.lane74 = state.lane38 & state.lane173;
        state.lane74 = state.lane66 ^ state.lane74;
        state.lane74 = state.lane74 & ~state.lane76;
        state.lane74 = state.lane28 ^ state.lane74;
        state.lane74 = state.lane74 & ~state.lane30;
        state.lane74 = state.lane85 ^ state.lane74;
        state.lane74 = state.lane74 & state.lane54;
        state.lane74 = state.lane119 ^ state.lane74;
        // Updates lane129 in place; the new lane129 is the selector for the block of statements
        // that follows, each of which ANDs a lane with lane129 or its complement before mixing in
        // another lane.
        state.lane129 = state.lane74 ^ state.lane129;
        // lane143 AND lane129 followed by an XOR with lane52 acts as a per-bit choice: where
        // lane129 is 0 the result is just lane52, and where lane129 is 1 it is lane52 XOR lane143.
        // Example: lane129=0, lane52=1 gives 1 regardless of lane143.
        state.lane143 = state.lane143 & state.lane129;
        state.lane143 = state.lane52 ^ state.lane143;
        // Overwrites lane52 only after the previous step has read it; from here lane52 is scratch
        // until it is set to the complement of lane42.
        state.lane52 = state.lane129 & state.lane126;
        state.lane52 = state.lane90 ^ state.lane52;
        state.lane49 = state.lane129 & state.lane49;
        state.lane49 = state.lane8 ^ state.lane49;
        state.lane49 = state.lane161 & state.lane49;
        state.lane60 = state.lane129 | state.lane60;
        state.lane60 = state.lane126 ^ state.lane60;
        state.lane49 = state.lane60 ^ state.lane49;
        // lane38 still holds its incoming value at this point, because it is not rewritten until
        // the lane9 products further down.
        state.lane49 = state.lane49 ^ state.lane38;
        // Builds the two-lane combinations of lane49 and lane64 that the lane132 products reuse.
        // lane126 equals lane64 AND NOT lane49 because lane60 is lane49 AND lane64, which is
        // contained in lane64.
        state.lane60 = state.lane49 & state.lane64;
        state.lane126 = state.lane64 & ~state.lane60;
        state.lane8 = state.lane49 & ~state.lane64;
        state.lane90 = state.lane14 & state.lane49;
        state.lane74 = state.lane49 ^ state.lane64;
        state.lane119 = state.lane64 | state.lane49;
        state.lane85 = state.lane64 & ~state.lane49;
        // Reads the old lane128 before replacing it; the chain that follows mixes in lane3, gates
        // with lane161 and XORs with lane143, and the result is then accumulated into lane24.
        state.lane128 = state.lane129 & ~state.lane128;
        state.lane128 = state.lane3 ^ state.lane128;
        state.lane128 = state.lane161 & ~state.lane128;
        state.lane128 = state.lane143 ^ state.lane128;
        state.lane24 = state.lane128 ^ state.lane24;
        // These two steps give (lane24 OR lane86) XOR lane86, which equals lane24 AND NOT lane86.
        // Per bit: lane24=1, lane86=0 gives 1 XOR 0 = 1; lane24=1, lane86=1 gives 1 XOR 1 = 0;
        // lane24=0 gives lane86 XOR lane86 = 0.
        state.lane128 = state.lane24 | state.lane86;
        state.lane128 = state.lane86 ^ state.lane128;
        state.lane128 = state.lane128 & ~state.lane44;
        // XOR with 0xFFFFFFFF flips every bit, whether the lanes are int or long, since the int
        // literal is -1 and sign-extends, so lane143 becomes the complement of the updated lane24.
        state.lane143 = state.lane24 ^ 0xFFFFFFFF;
        state.lane3 = state.lane86 & ~state.lane24;
        state.lane3 = state.lane44 | state.lane3;
        state.lane66 = state.lane86 ^ state.lane24;
        state.lane6 = state.lane66 & state.lane44;
        state.lane185 = state.lane24 | state.lane86;
        // Repeats the lane129-selected pattern seen earlier: keep lane150 where lane129 is 1, XOR
        // in lane168, and clear the bits where lane161 is 1 through the AND NOT.
        state.lane150 = state.lane150 & state.lane129;
        state.lane150 = state.lane168 ^ state.lane150;
        state.lane150 = state.lane161 & ~state.lane150;
        state.lane65 = state.lane129 & ~state.lane65;
        state.lane65 = state.lane17 ^ state.lane65;
        state.lane150 = state.lane65 ^ state.lane150;
        state.lane93 = state.lane150 ^ state.lane93;
        // lane150 and lane65 receive the same expression, lane93 AND NOT lane122; both are then
        // rewritten independently further down.
        state.lane150 = state.lane93 & ~state.lane122;
        state.lane65 = state.lane93 & ~state.lane122;
        state.lane146 = state.lane146 & state.lane129;
        state.lane146 = state.lane165 ^ state.lane146;
        state.lane146 = state.lane161 & ~state.lane146;
        state.lane146 = state.lane52 ^ state.lane146;
        state.lane42 = state.lane146 ^ state.lane42;
        state.lane146 = state.lane124 & ~state.lane42;
        // lane52 becomes the complement of the updated lane42, every bit flipped.
        state.lane52 = state.lane42 ^ 0xFFFFFFFF;
        state.lane165 = state.lane38 & ~state.lane173;
        state.lane165 = state.lane164 ^ state.lane165;
        state.lane165 = state.lane165 | state.lane76;
        state.lane165 = state.lane123 ^ state.lane165;
        state.lane131 = state.lane165 ^ state.lane131;
        state.lane187 = state.lane131 ^ state.lane187;
        // Updates lane121 in place; until lane87 is mixed with it, the new lane121 is the selector
        // for a run of chains in which lane97 gates the inner expression and lane83 is ORed in.
        state.lane121 = state.lane187 ^ state.lane121;
        // The old lane183 is read here before being replaced; the same holds for lane179, lane96,
        // lane142, lane92, lane48, lane157, lane166, lane19, lane162 and lane87, whose incoming
        // values are each consumed in their first statement below.
        state.lane183 = state.lane183 & ~state.lane121;
        state.lane183 = state.lane179 ^ state.lane183;
        state.lane179 = state.lane121 | state.lane88;
        state.lane179 = state.lane125 ^ state.lane179;
        state.lane179 = state.lane97 & ~state.lane179;
        state.lane179 = state.lane0 ^ state.lane179;
        state.lane179 = state.lane179 | state.lane83;
        state.lane96 = state.lane96 & ~state.lane121;
        state.lane96 = state.lane138 ^ state.lane96;
        state.lane96 = state.lane97 & ~state.lane96;
        state.lane142 = state.lane121 & ~state.lane142;
        state.lane142 = state.lane163 ^ state.lane142;
        state.lane138 = state.lane88 & ~state.lane121;
        state.lane138 = state.lane163 ^ state.lane138;
        state.lane92 = state.lane121 | state.lane92;
        state.lane92 = state.lane180 ^ state.lane92;
        state.lane92 = state.lane97 & ~state.lane92;
        state.lane92 = state.lane142 ^ state.lane92;
        state.lane48 = state.lane121 | state.lane48;
        state.lane48 = state.lane43 ^ state.lane48;
        state.lane48 = state.lane48 & state.lane97;
        state.lane48 = state.lane138 ^ state.lane48;
        state.lane48 = state.lane48 | state.lane83;
        state.lane48 = state.lane92 ^ state.lane48;
        // Updates lane132 in place; the new value is combined below with lane49, lane60, lane64,
        // lane119, lane85 and lane8, and the results are gated by lane14.
        state.lane132 = state.lane48 ^ state.lane132;
        state.lane48 = state.lane132 & ~state.lane49;
        state.lane48 = state.lane85 ^ state.lane48;
        state.lane48 = state.lane14 & state.lane48;
        // lane49 XOR (lane132 AND NOT lane49) equals lane49 OR lane132, because the two operands
        // never share a set bit. Example: lane49=0, lane132=1 gives 0 XOR 1 = 1; lane49=1 gives 1
        // XOR 0 = 1.
        state.lane92 = state.lane132 & ~state.lane49;
        state.lane92 = state.lane49 ^ state.lane92;
        state.lane48 = state.lane92 ^ state.lane48;
        state.lane138 = state.lane132 & state.lane60;
        state.lane138 = state.lane74 ^ state.lane138;
        state.lane90 = state.lane138 ^ state.lane90;
        state.lane43 = state.lane132 & ~state.lane60;
        state.lane142 = state.lane43 & ~state.lane14;
        state.lane142 = state.lane138 ^ state.lane142;
        state.lane43 = state.lane14 | state.lane43;
        state.lane43 = state.lane92 ^ state.lane43;
        // Same shape as the lane49 case: lane119 XOR (lane132 AND NOT lane119) is lane119 OR
        // lane132, and the next step then ORs in lane14.
        state.lane92 = state.lane132 & ~state.lane119;
        state.lane92 = state.lane119 ^ state.lane92;
        state.lane92 = state.lane92 | state.lane14;
        state.lane138 = state.lane132 & state.lane119;
        state.lane138 = state.lane8 ^ state.lane138;
        state.lane180 = state.lane132 & state.lane49;
        state.lane180 = state.lane74 ^ state.lane180;
        // Again an OR built from an AND NOT and an XOR: the result is lane64 OR lane132.
        state.lane74 = state.lane132 & ~state.lane64;
        state.lane74 = state.lane64 ^ state.lane74;
        state.lane163 = state.lane132 & ~state.lane64;
        state.lane163 = state.lane163 & ~state.lane14;
        state.lane163 = state.lane74 ^ state.lane163;
        state.lane74 = state.lane132 & state.lane60;
        state.lane0 = state.lane132 & state.lane85;
        state.lane0 = state.lane64 ^ state.lane0;
        state.lane125 = state.lane132 & ~state.lane60;
        state.lane125 = state.lane85 ^ state.lane125;
        // The lane187 value built earlier was already XORed into lane121, so the lane can be
        // reused here for lane132 AND lane8.
        state.lane187 = state.lane132 & state.lane8;
        state.lane131 = state.lane132 & state.lane64;
        state.lane131 = state.lane8 ^ state.lane131;
        state.lane131 = state.lane131 & ~state.lane14;
        state.lane131 = state.lane180 ^ state.lane131;
        // Three-way XOR of lane49, lane132 and lane14; a bit is set exactly when an odd number of
        // the three bits are set.
        state.lane180 = state.lane49 ^ state.lane132;
        state.lane180 = state.lane180 ^ state.lane14;
        // lane126 still holds lane64 AND NOT lane49 from above; XORing in lane132 and gating with
        // lane14 builds on that earlier product.
        state.lane126 = state.lane126 ^ state.lane132;
        state.lane126 = state.lane14 & ~state.lane126;
        state.lane126 = state.lane74 ^ state.lane126;
        state.lane119 = state.lane132 & ~state.lane119;
        state.lane119 = state.lane14 | state.lane119;
        state.lane119 = state.lane0 ^ state.lane119;
        // lane60 is lane49 AND lane64 here, so lane64 XOR (lane132 AND lane60) clears only the
        // bits where lane132, lane49 and lane64 are all 1.
        state.lane60 = state.lane132 & state.lane60;
        state.lane60 = state.lane64 ^ state.lane60;
        state.lane60 = state.lane14 & state.lane60;
        state.lane60 = state.lane74 ^ state.lane60;
        // Updates lane88 with lane121 before lane96 reads it; the next assignment then replaces
        // lane88 entirely, so the XORed form exists only for that one read.
        state.lane88 = state.lane88 ^ state.lane121;
        state.lane96 = state.lane88 ^ state.lane96;
        state.lane88 = state.lane121 | state.lane181;
        state.lane88 = state.lane18 ^ state.lane88;
        state.lane141 = state.lane88 ^ state.lane141;
        state.lane141 = state.lane141 & ~state.lane83;
        state.lane88 = state.lane182 & ~state.lane121;
        state.lane88 = state.lane184 ^ state.lane88;
        // Updates lane164 in place from the lane182/lane184 chain; every earlier read of the
        // incoming lane164 happens before this point, and lane88 then holds its complement.
        state.lane164 = state.lane88 ^ state.lane164;
        state.lane88 = state.lane164 ^ 0xFFFFFFFF;
        state.lane18 = state.lane87 & state.lane121;
        state.lane18 = state.lane57 ^ state.lane18;
        // Updates lane34, then lists its combinations with lane124: lane18 and lane177 both end up
        // as lane34 AND NOT lane124, lane0 and lane165 both as lane124 AND NOT lane34, lane8 as
        // the AND, lane123 as the XOR, lane95 as the OR and lane168 as the complement.
        state.lane34 = state.lane18 ^ state.lane34;
        state.lane18 = state.lane34 & ~state.lane124;
        state.lane0 = state.lane124 & ~state.lane34;
        state.lane8 = state.lane34 & state.lane124;
        state.lane165 = state.lane124 & ~state.lane8;
        state.lane123 = state.lane34 ^ state.lane124;
        state.lane17 = state.lane123 & state.lane42;
        state.lane168 = state.lane34 ^ 0xFFFFFFFF;
        state.lane95 = state.lane34 | state.lane124;
        state.lane177 = state.lane95 & ~state.lane124;
        state.lane157 = state.lane121 | state.lane157;
        state.lane157 = state.lane114 ^ state.lane157;
        state.lane157 = state.lane157 & state.lane97;
        state.lane182 = state.lane121 & ~state.lane182;
        state.lane182 = state.lane184 ^ state.lane182;
        // Updates lane108 in place; lane182 and lane184 are then rebuilt from it with lane122 and
        // the complement of lane93, and the old lane182/lane184 values were already consumed by
        // the preceding steps.
        state.lane108 = state.lane182 ^ state.lane108;
        state.lane182 = state.lane108 & state.lane122;
        state.lane184 = state.lane108 & ~state.lane93;
        state.lane166 = state.lane121 | state.lane166;
        state.lane166 = state.lane162 ^ state.lane166;
        state.lane144 = state.lane166 ^ state.lane144;
        state.lane141 = state.lane144 ^ state.lane141;
        state.lane20 = state.lane141 ^ state.lane20;
        state.lane19 = state.lane19 & state.lane121;
        state.lane19 = state.lane181 ^ state.lane19;
        state.lane19 = state.lane97 & ~state.lane19;
        state.lane19 = state.lane183 ^ state.lane19;
        state.lane19 = state.lane19 & ~state.lane83;
        state.lane19 = state.lane96 ^ state.lane19;
        // Updates lane135 in place; lane19 immediately becomes its AND with the current lane24.
        state.lane135 = state.lane19 ^ state.lane135;
        state.lane19 = state.lane135 & state.lane24;
        state.lane162 = state.lane162 & ~state.lane121;
        state.lane162 = state.lane70 ^ state.lane162;
        state.lane157 = state.lane162 ^ state.lane157;
        state.lane179 = state.lane157 ^ state.lane179;
        // lane46 still holds the value XORed into it at the start; it is rewritten only a little
        // further down, so this is the last read of that value.
        state.lane179 = state.lane179 ^ state.lane46;
        state.lane157 = state.lane179 | state.lane44;
        state.lane162 = state.lane179 & state.lane44;
        // lane70 is the complement of lane179 as it stands after mixing in lane46.
        state.lane70 = state.lane179 ^ 0xFFFFFFFF;
        state.lane87 = state.lane121 | state.lane87;
        state.lane87 = state.lane57 ^ state.lane87;
        state.lane149 = state.lane87 ^ state.lane149;
        // lane87 becomes the complement of the updated lane149.
        state.lane87 = state.lane149 ^ 0xFFFFFFFF;
        // lane173 here is still lane46 XOR lane164 taken before lane164 was updated, so this chain
        // uses the incoming lane164.
        state.lane173 = state.lane38 & state.lane173;
        state.lane173 = state.lane99 ^ state.lane173;
        state.lane173 = state.lane76 & state.lane173;
        // Rewrites lane46 from lane38 and lane28; lane28 still holds lane46 AND lane164 from the
        // start, since it is not reassigned until the lane9 products.
        state.lane46 = state.lane38 & ~state.lane46;
        state.lane46 = state.lane28 ^ state.lane46;
        state.lane173 = state.lane46 ^ state.lane173;
        state.lane173 = state.lane30 | state.lane173;
        state.lane33 = state.lane46 ^ state.lane33;
        state.lane173 = state.lane33 ^ state.lane173;
        state.lane173 = state.lane54 & ~state.lane173;
        state.lane173 = state.lane58 ^ state.lane173;
        // Updates lane9 in place; the new lane9 is combined below with lane89, lane115 and
        // lane112, and lane134 and lane63 gate the chains that produce lane118, lane8, lane58 and
        // lane36.
        state.lane9 = state.lane173 ^ state.lane9;
        state.lane173 = state.lane9 | state.lane89;
        state.lane58 = state.lane115 | state.lane173;
        state.lane58 = state.lane9 ^ state.lane58;
        state.lane33 = state.lane173 & state.lane112;
        state.lane173 = state.lane112 & ~state.lane173;
        state.lane173 = state.lane58 ^ state.lane173;
        state.lane58 = state.lane89 & ~state.lane9;
        // lane58 is lane89 AND NOT lane9, so lane89 AND NOT lane58 is lane89 AND lane9. Per bit:
        // lane89=1, lane9=0 gives lane58=1 and a result of 0; lane89=1, lane9=1 gives lane58=0 and
        // a result of 1.
        state.lane28 = state.lane89 & ~state.lane58;
        state.lane133 = state.lane58 ^ state.lane133;
        state.lane133 = state.lane133 & ~state.lane112;
        state.lane133 = state.lane158 ^ state.lane133;
        state.lane118 = state.lane58 ^ state.lane118;
        // From here lane38 no longer holds its incoming value; every read of that value comes
        // earlier in the sequence.
        state.lane38 = state.lane9 & ~state.lane89;
        state.lane76 = state.lane112 & ~state.lane38;
        state.lane76 = state.lane118 ^ state.lane76;
        state.lane35 = state.lane76 ^ state.lane35;
        state.lane153 = state.lane38 ^ state.lane153;
        state.lane153 = state.lane112 & ~state.lane153;
        state.lane153 = state.lane28 ^ state.lane153;
        state.lane153 = state.lane134 & ~state.lane153;
        // lane38 is now lane9 AND NOT lane89, so lane89 OR lane38 is simply lane89 OR lane9.
        state.lane28 = state.lane89 | state.lane38;
        state.lane76 = state.lane9 ^ state.lane89;
        // lane76 XOR (lane76 AND NOT lane115) leaves lane76 AND lane115: the XOR clears exactly
        // the bits where lane115 is 0.
        state.lane118 = state.lane76 & ~state.lane115;
        state.lane118 = state.lane76 ^ state.lane118;
        state.lane118 = state.lane118 & state.lane112;
        state.lane118 = state.lane158 ^ state.lane118;
        state.lane118 = state.lane134 & ~state.lane118;
        state.lane118 = state.lane173 ^ state.lane118;
        state.lane118 = state.lane63 | state.lane118;
        state.lane109 = state.lane76 ^ state.lane109;
        // After these two steps lane173 is lane109 AND lane112, the same value lane158 receives
        // right after.
        state.lane173 = state.lane109 & ~state.lane112;
        state.lane173 = state.lane109 ^ state.lane173;
        state.lane158 = state.lane109 & state.lane112;
        // Must come after the reads above, since it replaces lane109 with lane112 AND NOT lane109
        // using the old lane109.
        state.lane109 = state.lane112 & ~state.lane109;
        state.lane109 = state.lane58 ^ state.lane109;
        state.lane58 = state.lane115 | state.lane76;
        state.lane58 = state.lane38 ^ state.lane58;
        state.lane58 = state.lane112 & ~state.lane58;
        state.lane38 = state.lane76 ^ state.lane115;
        state.lane33 = state.lane38 ^ state.lane33;
        state.lane153 = state.lane33 ^ state.lane153;
        state.lane118 = state.lane153 ^ state.lane118;
        // Updates lane26 in place; it then becomes the selector for a long run of products with
        // lane135, lane34, lane124, lane42, lane95, lane165 and lane8.
        state.lane26 = state.lane118 ^ state.lane26;
        state.lane118 = state.lane135 & ~state.lane26;
        state.lane33 = state.lane26 & state.lane95;
        state.lane38 = state.lane26 & state.lane18;
        state.lane38 = state.lane177 ^ state.lane38;
        state.lane99 = state.lane26 & state.lane34;
        state.lane99 = state.lane123 ^ state.lane99;
        state.lane99 = state.lane99 & state.lane42;
        state.lane57 = state.lane26 ^ state.lane135;
        state.lane96 = state.lane26 & state.lane124;
        state.lane96 = state.lane34 ^ state.lane96;
        state.lane183 = state.lane96 & ~state.lane42;
        state.lane181 = state.lane26 & ~state.lane34;
        state.lane181 = state.lane18 ^ state.lane181;
        state.lane181 = state.lane181 & ~state.lane42;
        state.lane177 = state.lane26 & ~state.lane177;
        state.lane177 = state.lane0 ^ state.lane177;
        state.lane177 = state.lane177 & ~state.lane42;
        state.lane18 = state.lane26 & ~state.lane8;
        state.lane18 = state.lane95 ^ state.lane18;
        state.lane141 = state.lane26 & state.lane124;
        state.lane183 = state.lane141 ^ state.lane183;
        state.lane141 = state.lane26 & ~state.lane165;
        state.lane141 = state.lane123 ^ state.lane141;
        state.lane144 = state.lane42 | state.lane141;
        state.lane166 = state.lane26 & ~state.lane34;
        state.lane166 = state.lane124 ^ state.lane166;
        // lane114 and lane166 both receive lane42 OR lane166, the second by overwriting lane166
        // itself; further down lane114 is XORed with lane33 and lane166 with lane96, so they
        // diverge.
        state.lane114 = state.lane42 | state.lane166;
        state.lane166 = state.lane42 | state.lane166;
        state.lane0 = state.lane26 & state.lane0;
        state.lane0 = state.lane42 | state.lane0;
        state.lane175 = state.lane26 & state.lane135;
        // lane175 is lane26 AND lane135, so lane135 AND NOT lane175 reduces to lane135 AND NOT
        // lane26.
        state.lane71 = state.lane135 & ~state.lane175;
        state.lane104 = state.lane105 & state.lane175;
        // lane127 is lane26 OR lane135, so removing lane135 leaves lane26 AND NOT lane135, the
        // same set of bits lane139 receives next.
        state.lane127 = state.lane26 | state.lane135;
        state.lane101 = state.lane127 & ~state.lane135;
        state.lane139 = state.lane26 & ~state.lane135;
        // lane147 and lane154 both start as lane105 AND lane139 and are developed separately
        // further down.
        state.lane147 = state.lane105 & state.lane139;
        state.lane154 = state.lane105 & state.lane139;
        state.lane156 = state.lane26 & ~state.lane165;
        state.lane156 = state.lane95 ^ state.lane156;
        state.lane0 = state.lane156 ^ state.lane0;
        state.lane144 = state.lane156 ^ state.lane144;
        // lane95 XOR (lane26 AND NOT lane95) gives lane95 OR lane26, because the operands have no
        // set bit in common.
        state.lane156 = state.lane26 & ~state.lane95;
        state.lane156 = state.lane95 ^ state.lane156;
        state.lane156 = state.lane42 | state.lane156;
        state.lane156 = state.lane33 ^ state.lane156;
        state.lane33 = state.lane26 & ~state.lane165;
        state.lane72 = state.lane42 | state.lane33;
        state.lane72 = state.lane141 ^ state.lane72;
        state.lane114 = state.lane33 ^ state.lane114;
        state.lane33 = state.lane26 & ~state.lane123;
        state.lane141 = state.lane33 & ~state.lane42;
        state.lane141 = state.lane18 ^ state.lane141;
        state.lane17 = state.lane33 ^ state.lane17;
        // As with lane95 just above, lane124 XOR (lane26 AND NOT lane124) is lane124 OR lane26.
        state.lane33 = state.lane26 & ~state.lane124;
        state.lane33 = state.lane124 ^ state.lane33;
        state.lane33 = state.lane33 & ~state.lane42;
        state.lane33 = state.lane96 ^ state.lane33;
        state.lane96 = state.lane26 & ~state.lane34;
        state.lane96 = state.lane123 ^ state.lane96;
        state.lane166 = state.lane96 ^ state.lane166;
        // Rewrites lane42; all reads of the earlier lane42 happen above, and the later updates of
        // lane17 read this new value.
        state.lane42 = state.lane96 & ~state.lane42;
        state.lane42 = state.lane38 ^ state.lane42;
        state.lane177 = state.lane96 ^ state.lane177;
        state.lane95 = state.lane26 & state.lane95;
        state.lane95 = state.lane8 ^ state.lane95;
        state.lane146 = state.lane95 ^ state.lane146;
        // lane95 is reused for the lane9 side; its value from the lane34/lane124 combinations was
        // consumed by the two preceding steps.
        state.lane95 = state.lane9 & ~state.lane115;
        state.lane8 = state.lane95 & state.lane112;
        state.lane8 = state.lane134 & state.lane8;
        state.lane8 = state.lane173 ^ state.lane8;
        state.lane8 = state.lane63 | state.lane8;
        state.lane173 = state.lane9 & state.lane89;
        state.lane36 = state.lane173 ^ state.lane36;
        state.lane36 = state.lane36 & state.lane112;
        state.lane173 = state.lane9 & ~state.lane115;
        state.lane173 = state.lane76 ^ state.lane173;
        state.lane58 = state.lane173 ^ state.lane58;
        state.lane58 = state.lane134 & ~state.lane58;
        state.lane58 = state.lane109 ^ state.lane58;
        state.lane58 = state.lane63 & state.lane58;
        state.lane58 = state.lane153 ^ state.lane58;
        // Updates lane30 in place and then lists its combinations with lane44: XOR, AND, lane44
        // AND NOT lane30, their OR via lane173 before masking with lane179, lane30 AND NOT lane44,
        // and the complement of lane30.
        state.lane30 = state.lane58 ^ state.lane30;
        state.lane58 = state.lane44 ^ state.lane30;
        state.lane153 = state.lane44 & state.lane30;
        state.lane109 = state.lane44 & ~state.lane30;
        state.lane173 = state.lane30 | state.lane109;
        state.lane173 = state.lane173 & ~state.lane179;
        state.lane76 = state.lane30 & ~state.lane44;
        // lane76 is lane30 AND NOT lane44, so lane30 AND NOT lane76 is lane30 AND lane44.
        state.lane96 = state.lane30 & ~state.lane76;
        state.lane38 = state.lane96 & ~state.lane179;
        state.lane123 = state.lane179 | state.lane96;
        state.lane18 = state.lane44 | state.lane30;
        state.lane111 = state.lane30 ^ 0xFFFFFFFF;
        state.lane69 = state.lane115 | state.lane9;
        state.lane69 = state.lane28 ^ state.lane69;
        state.lane28 = state.lane112 | state.lane69;
        state.lane28 = state.lane95 ^ state.lane28;
        state.lane28 = state.lane134 & state.lane28;
        state.lane28 = state.lane133 ^ state.lane28;
        state.lane8 = state.lane28 ^ state.lane8;
        // Updates lane40 in place; lane8 then holds its complement.
        state.lane40 = state.lane8 ^ state.lane40;
        state.lane8 = state.lane40 ^ 0xFFFFFFFF;
        state.lane36 = state.lane69 ^ state.lane36;
        state.lane36 = state.lane134 & state.lane36;
        state.lane158 = state.lane69 ^ state.lane158;
        state.lane36 = state.lane158 ^ state.lane36;
        state.lane36 = state.lane36 & ~state.lane63;
        state.lane36 = state.lane35 ^ state.lane36;
        // Updates lane12 in place and then builds its combinations with lane20. lane28 is (lane12
        // AND NOT lane20) OR lane20, which equals lane12 OR lane20.
        state.lane12 = state.lane36 ^ state.lane12;
        state.lane36 = state.lane20 & ~state.lane12;
        state.lane35 = state.lane36 & ~state.lane122;
        state.lane158 = state.lane12 ^ state.lane20;
        state.lane69 = state.lane12 & ~state.lane20;
        state.lane28 = state.lane69 | state.lane20;
        state.lane133 = state.lane12 ^ 0xFFFFFFFF;
        state.lane95 = state.lane20 & state.lane12;
        
        // Picks up lane91 and lane94 prepared at the start together with the rewritten lane46;
        // this closes the chain that produces lane61.
        state.lane91 = state.lane46 ^ state.lane91;
        state.lane94 = state.lane91 ^ state.lane94;
        state.lane94 = state.lane54 & state.lane94;
        state.lane94 = state.lane73 ^ state.lane94;
        // Updates lane61 in place; it then selects bits for many chains, each of the form "lane61
        // AND (NOT) x, XOR y", that feed lane113, lane159, lane2, lane50, lane22, lane4, lane54
        // and lane32.
        state.lane61 = state.lane94 ^ state.lane61;
        state.lane94 = state.lane61 & ~state.lane100;
        state.lane94 = state.lane136 ^ state.lane94;
        state.lane73 = state.lane61 & ~state.lane39;
        state.lane73 = state.lane1 ^ state.lane73;
        state.lane73 = state.lane73 & ~state.lane15;
        state.lane73 = state.lane81 ^ state.lane73;
        state.lane91 = state.lane61 & ~state.lane39;
        state.lane91 = state.lane39 ^ state.lane91;
        state.lane91 = state.lane31 | state.lane91;
        state.lane46 = state.lane61 & state.lane136;
        state.lane46 = state.lane39 ^ state.lane46;
        state.lane98 = state.lane61 & state.lane171;
        state.lane98 = state.lane155 ^ state.lane98;
        state.lane113 = state.lane98 ^ state.lane113;
        state.lane98 = state.lane61 & ~state.lane136;
        state.lane98 = state.lane1 ^ state.lane98;
        state.lane68 = state.lane61 & state.lane171;
        state.lane91 = state.lane68 ^ state.lane91;
        state.lane91 = state.lane23 & state.lane91;
        state.lane68 = state.lane61 & ~state.lane186;
        state.lane68 = state.lane15 | state.lane68;
        state.lane68 = state.lane46 ^ state.lane68;
        state.lane46 = state.lane61 & ~state.lane100;
        state.lane46 = state.lane155 ^ state.lane46;
        state.lane13 = state.lane61 & state.lane171;
        state.lane13 = state.lane100 ^ state.lane13;
        state.lane13 = state.lane31 | state.lane13;
        // Reads the old lane151 before replacing it; the result is mixed with lane130 and then
        // accumulated into lane159.
        state.lane151 = state.lane61 & ~state.lane151;
        state.lane151 = state.lane130 ^ state.lane151;
        // Updates lane159 in place; the new value is combined below with lane86, lane24 and
        // lane44.
        state.lane159 = state.lane151 ^ state.lane159;
        state.lane151 = state.lane159 & state.lane86;
        state.lane151 = state.lane151 & ~state.lane24;
        state.lane151 = state.lane86 ^ state.lane151;
        state.lane6 = state.lane151 ^ state.lane6;
        state.lane130 = state.lane86 & ~state.lane159;
        state.lane130 = state.lane130 & ~state.lane24;
        state.lane130 = state.lane86 ^ state.lane130;
        // lane116 is lane137 AND NOT lane24, so lane137 XOR lane116 leaves lane137 AND lane24.
        state.lane137 = state.lane159 & ~state.lane86;
        state.lane116 = state.lane137 & ~state.lane24;
        state.lane116 = state.lane137 ^ state.lane116;
        state.lane128 = state.lane116 ^ state.lane128;
        state.lane116 = state.lane24 | state.lane137;
        state.lane116 = state.lane86 ^ state.lane116;
        state.lane137 = state.lane24 | state.lane137;
        state.lane79 = state.lane159 | state.lane86;
        state.lane79 = state.lane79 ^ state.lane24;
        state.lane79 = state.lane79 & state.lane44;
        state.lane106 = state.lane159 & ~state.lane24;
        state.lane106 = state.lane86 ^ state.lane106;
        state.lane152 = state.lane44 | state.lane106;
        state.lane152 = state.lane151 ^ state.lane152;
        state.lane151 = state.lane106 & ~state.lane44;
        state.lane151 = state.lane86 ^ state.lane151;
        state.lane79 = state.lane106 ^ state.lane79;
        // lane106 holds the complement of lane159 at this point, before lane159 is rewritten
        // further down.
        state.lane106 = state.lane159 ^ 0xFFFFFFFF;
        state.lane80 = state.lane159 ^ state.lane86;
        state.lane185 = state.lane80 ^ state.lane185;
        state.lane59 = state.lane44 | state.lane185;
        state.lane59 = state.lane137 ^ state.lane59;
        state.lane185 = state.lane185 & ~state.lane44;
        state.lane137 = state.lane24 | state.lane80;
        state.lane137 = state.lane159 ^ state.lane137;
        state.lane16 = state.lane44 | state.lane137;
        state.lane16 = state.lane86 ^ state.lane16;
        state.lane137 = state.lane44 | state.lane137;
        state.lane137 = state.lane116 ^ state.lane137;
        state.lane116 = state.lane24 | state.lane80;
        state.lane116 = state.lane86 ^ state.lane116;
        // lane116 XOR (lane116 AND NOT lane44) equals lane116 AND lane44; this overwrites lane86,
        // whose earlier value is read above this point.
        state.lane86 = state.lane116 & ~state.lane44;
        state.lane86 = state.lane116 ^ state.lane86;
        state.lane116 = state.lane80 ^ state.lane24;
        state.lane3 = state.lane116 ^ state.lane3;
        state.lane116 = state.lane80 & ~state.lane24;
        state.lane116 = state.lane159 ^ state.lane116;
        state.lane185 = state.lane116 ^ state.lane185;
        state.lane80 = state.lane80 & state.lane44;
        state.lane80 = state.lane66 ^ state.lane80;
        // Rewrites lane159 after its last read as the accumulated value; the later AND with lane32
        // reads this new form.
        state.lane159 = state.lane159 & ~state.lane44;
        state.lane159 = state.lane130 ^ state.lane159;
        state.lane148 = state.lane61 & ~state.lane148;
        state.lane148 = state.lane172 ^ state.lane148;
        // Updates lane2 in place; it is then combined with lane135, lane24, lane105, lane10,
        // lane149, lane40 and lane34 to produce lane45, lane56, lane134 and lane37.
        state.lane2 = state.lane148 ^ state.lane2;
        state.lane148 = state.lane105 & state.lane2;
        state.lane148 = state.lane57 ^ state.lane148;
        state.lane172 = state.lane135 & state.lane2;
        state.lane101 = state.lane2 | state.lane101;
        state.lane101 = state.lane118 ^ state.lane101;
        state.lane130 = state.lane2 & ~state.lane24;
        state.lane66 = state.lane130 ^ state.lane135;
        state.lane116 = state.lane135 & state.lane130;
        state.lane116 = state.lane130 ^ state.lane116;
        state.lane116 = state.lane116 & state.lane149;
        state.lane130 = state.lane127 & ~state.lane2;
        state.lane130 = state.lane139 ^ state.lane130;
        state.lane75 = state.lane2 | state.lane71;
        state.lane75 = state.lane10 & ~state.lane75;
        // lane175 still holds lane26 AND lane135 here, so this gives (lane26 AND lane135) XOR
        // lane2.
        state.lane175 = state.lane175 ^ state.lane2;
        state.lane104 = state.lane175 ^ state.lane104;
        state.lane104 = state.lane10 & ~state.lane104;
        state.lane104 = state.lane148 ^ state.lane104;
        // (lane2 OR lane127) XOR lane127 equals lane2 AND NOT lane127, by the same reasoning as
        // the lane24/lane86 case earlier.
        state.lane148 = state.lane2 | state.lane127;
        state.lane148 = state.lane127 ^ state.lane148;
        state.lane147 = state.lane148 ^ state.lane147;
        state.lane147 = state.lane10 & state.lane147;
        state.lane175 = state.lane2 | state.lane24;
        // lane175 XOR (lane135 AND NOT lane175) is lane175 OR lane135; with lane175 = lane2 OR
        // lane24, lane169 starts as the OR of all three lanes.
        state.lane169 = state.lane135 & ~state.lane175;
        state.lane169 = state.lane175 ^ state.lane169;
        state.lane169 = state.lane149 | state.lane169;
        state.lane116 = state.lane175 ^ state.lane116;
        state.lane120 = state.lane135 & state.lane175;
        state.lane103 = state.lane149 | state.lane175;
        state.lane25 = state.lane135 & state.lane175;
        state.lane25 = state.lane24 ^ state.lane25;
        state.lane169 = state.lane25 ^ state.lane169;
        state.lane169 = state.lane169 & ~state.lane40;
        state.lane175 = state.lane175 & ~state.lane24;
        state.lane25 = state.lane118 & ~state.lane2;
        state.lane25 = state.lane57 ^ state.lane25;
        state.lane145 = state.lane105 & ~state.lane25;
        state.lane77 = state.lane105 & state.lane25;
        // lane107 is the complement of the updated lane2.
        state.lane107 = state.lane2 ^ 0xFFFFFFFF;
        state.lane188 = state.lane2 | state.lane127;
        state.lane188 = state.lane71 ^ state.lane188;
        state.lane188 = state.lane105 & state.lane188;
        state.lane188 = state.lane101 ^ state.lane188;
        state.lane101 = state.lane2 | state.lane135;
        state.lane101 = state.lane127 ^ state.lane101;
        state.lane170 = state.lane105 & ~state.lane101;
        state.lane62 = state.lane24 & ~state.lane2;
        state.lane189 = state.lane135 & state.lane62;
        state.lane189 = state.lane189 & ~state.lane149;
        state.lane190 = state.lane149 | state.lane62;
        state.lane190 = state.lane66 ^ state.lane190;
        state.lane66 = state.lane135 & state.lane62;
        state.lane62 = state.lane62 & state.lane149;
        state.lane191 = state.lane139 & ~state.lane2;
        state.lane191 = state.lane10 & ~state.lane191;
        // lane192 keeps lane2 XOR lane24 for reuse by several later products in this section.
        state.lane192 = state.lane2 ^ state.lane24;
        state.lane193 = state.lane192 & ~state.lane149;
        state.lane194 = state.lane135 & ~state.lane192;
        state.lane194 = state.lane24 ^ state.lane194;
        state.lane62 = state.lane194 ^ state.lane62;
        state.lane62 = state.lane40 | state.lane62;
        state.lane62 = state.lane116 ^ state.lane62;
        state.lane66 = state.lane192 ^ state.lane66;
        state.lane193 = state.lane66 ^ state.lane193;
        state.lane193 = state.lane193 & ~state.lane40;
        state.lane66 = state.lane127 & ~state.lane2;
        state.lane66 = state.lane57 ^ state.lane66;
        state.lane66 = state.lane105 & state.lane66;
        state.lane66 = state.lane25 ^ state.lane66;
        state.lane75 = state.lane66 ^ state.lane75;
        state.lane75 = state.lane34 | state.lane75;
        state.lane57 = state.lane57 & ~state.lane2;
        state.lane77 = state.lane57 ^ state.lane77;
        state.lane71 = state.lane2 | state.lane71;
        state.lane71 = state.lane135 ^ state.lane71;
        state.lane66 = state.lane71 | state.lane105;
        state.lane66 = state.lane25 ^ state.lane66;
        state.lane191 = state.lane66 ^ state.lane191;
        state.lane75 = state.lane191 ^ state.lane75;
        // Updates lane45 in place with the result built from lane66, lane191 and lane75.
        state.lane45 = state.lane75 ^ state.lane45;
        state.lane145 = state.lane71 ^ state.lane145;
        state.lane127 = state.lane127 & ~state.lane2;
        state.lane127 = state.lane135 ^ state.lane127;
        state.lane170 = state.lane127 ^ state.lane170;
        state.lane127 = state.lane127 & ~state.lane105;
        state.lane127 = state.lane101 ^ state.lane127;
        state.lane147 = state.lane127 ^ state.lane147;
        state.lane147 = state.lane34 | state.lane147;
        // From here lane127 is lane2 AND lane24; the lane26 OR lane135 value it held was last read
        // just above.
        state.lane127 = state.lane2 & state.lane24;
        state.lane101 = state.lane149 | state.lane127;
        state.lane101 = state.lane19 ^ state.lane101;
        state.lane101 = state.lane40 | state.lane101;
        state.lane120 = state.lane127 ^ state.lane120;
        state.lane19 = state.lane135 & state.lane127;
        state.lane71 = state.lane40 | state.lane19;
        state.lane101 = state.lane19 ^ state.lane101;
        state.lane19 = state.lane135 & ~state.lane127;
        state.lane19 = state.lane2 ^ state.lane19;
        state.lane19 = state.lane19 & ~state.lane149;
        state.lane19 = state.lane120 ^ state.lane19;
        state.lane120 = state.lane135 & ~state.lane127;
        state.lane120 = state.lane149 | state.lane120;
        state.lane120 = state.lane192 ^ state.lane120;
        state.lane71 = state.lane120 ^ state.lane71;
        state.lane172 = state.lane127 ^ state.lane172;
        state.lane120 = state.lane135 & ~state.lane127;
        state.lane120 = state.lane24 ^ state.lane120;
        state.lane189 = state.lane120 ^ state.lane189;
        state.lane189 = state.lane189 & ~state.lane40;
        state.lane189 = state.lane190 ^ state.lane189;
        // lane24 AND NOT (lane2 AND lane24) is lane24 AND NOT lane2; the next step ANDs lane135
        // with the complement of that.
        state.lane127 = state.lane24 & ~state.lane127;
        state.lane127 = state.lane135 & ~state.lane127;
        state.lane127 = state.lane175 ^ state.lane127;
        state.lane127 = state.lane149 & ~state.lane127;
        // lane2 XOR (lane135 AND lane2) leaves lane2 AND NOT lane135.
        state.lane175 = state.lane135 & state.lane2;
        state.lane175 = state.lane2 ^ state.lane175;
        state.lane175 = state.lane175 & ~state.lane149;
        state.lane175 = state.lane172 ^ state.lane175;
        // lane135 XOR (lane135 AND NOT lane2) leaves lane135 AND lane2.
        state.lane172 = state.lane135 & ~state.lane2;
        state.lane172 = state.lane135 ^ state.lane172;
        // Overwrites lane24; all reads of the accumulated lane24 come earlier, and the next few
        // steps use this new value only inside the lane147 chain.
        state.lane24 = state.lane172 & ~state.lane105;
        state.lane24 = state.lane148 ^ state.lane24;
        state.lane24 = state.lane10 & ~state.lane24;
        state.lane24 = state.lane188 ^ state.lane24;
        state.lane147 = state.lane24 ^ state.lane147;
        state.lane147 = state.lane147 ^ state.lane39;
        state.lane172 = state.lane105 & state.lane172;
        state.lane172 = state.lane130 ^ state.lane172;
        state.lane172 = state.lane10 & state.lane172;
        state.lane172 = state.lane170 ^ state.lane172;
        state.lane172 = state.lane172 & ~state.lane34;
        state.lane172 = state.lane104 ^ state.lane172;
        // Updates lane56 in place and then complements it, so the stored lane is NOT (lane172 XOR
        // old lane56).
        state.lane56 = state.lane172 ^ state.lane56;
        state.lane56 = state.lane56 ^ 0xFFFFFFFF;
        state.lane118 = state.lane118 & ~state.lane2;
        state.lane118 = state.lane26 ^ state.lane118;
        state.lane154 = state.lane118 ^ state.lane154;
        state.lane154 = state.lane10 & ~state.lane154;
        state.lane154 = state.lane145 ^ state.lane154;
        state.lane145 = state.lane135 & state.lane2;
        state.lane145 = state.lane192 ^ state.lane145;
        state.lane127 = state.lane145 ^ state.lane127;
        state.lane169 = state.lane127 ^ state.lane169;
        state.lane103 = state.lane145 ^ state.lane103;
        state.lane103 = state.lane103 & ~state.lane40;
        state.lane103 = state.lane175 ^ state.lane103;
        state.lane149 = state.lane145 & ~state.lane149;
        state.lane149 = state.lane194 ^ state.lane149;
        state.lane149 = state.lane40 | state.lane149;
        state.lane149 = state.lane19 ^ state.lane149;
        // lane2 is reused as scratch here, after its last read as the accumulated value; the chain
        // ends by updating lane134.
        state.lane2 = state.lane139 ^ state.lane2;
        state.lane2 = state.lane105 & ~state.lane2;
        state.lane2 = state.lane57 ^ state.lane2;
        state.lane2 = state.lane10 & state.lane2;
        state.lane2 = state.lane77 ^ state.lane2;
        state.lane2 = state.lane34 | state.lane2;
        state.lane2 = state.lane154 ^ state.lane2;
        state.lane134 = state.lane2 ^ state.lane134;
        // Rewrites lane136 after the reads of its incoming value above.
        state.lane136 = state.lane61 & ~state.lane136;
        state.lane81 = state.lane61 & ~state.lane81;
        state.lane81 = state.lane7 ^ state.lane81;
        state.lane81 = state.lane31 | state.lane81;
        state.lane81 = state.lane98 ^ state.lane81;
        state.lane81 = state.lane23 & ~state.lane81;
        // lane2 serves once more as a temporary: the lane61 XOR (lane98 AND NOT lane15) result
        // lives there only until it is mixed into lane13.
        state.lane98 = state.lane61 & ~state.lane7;
        state.lane2 = state.lane98 & ~state.lane15;
        state.lane2 = state.lane61 ^ state.lane2;
        state.lane13 = state.lane2 ^ state.lane13;
        state.lane13 = state.lane23 & ~state.lane13;
        state.lane98 = state.lane15 | state.lane98;
        state.lane1 = state.lane61 & state.lane1;
        state.lane1 = state.lane39 ^ state.lane1;
        state.lane1 = state.lane1 & state.lane15;
        state.lane39 = state.lane61 & ~state.lane155;
        state.lane39 = state.lane7 ^ state.lane39;
        state.lane39 = state.lane15 | state.lane39;
        state.lane39 = state.lane94 ^ state.lane39;
        state.lane39 = state.lane31 | state.lane39;
        state.lane39 = state.lane68 ^ state.lane39;
        state.lane81 = state.lane39 ^ state.lane81;
        state.lane50 = state.lane81 ^ state.lane50;
        // lane81 becomes the complement of the updated lane50.
        state.lane81 = state.lane50 ^ 0xFFFFFFFF;
        // Updates lane155 in place; the reads of its incoming value all come earlier in this
        // section.
        state.lane155 = state.lane155 ^ state.lane61;
        state.lane98 = state.lane155 ^ state.lane98;
        state.lane110 = state.lane61 & ~state.lane110;
        state.lane110 = state.lane78 ^ state.lane110;
        // Updates lane22 in place; it then selects between pairs of earlier lane132 products, and
        // lane30 gates the chains that end in lane55, lane29, lane112 and lane51.
        state.lane22 = state.lane110 ^ state.lane22;
        state.lane187 = state.lane22 & ~state.lane187;
        state.lane187 = state.lane142 ^ state.lane187;
        state.lane90 = state.lane22 & ~state.lane90;
        state.lane90 = state.lane92 ^ state.lane90;
        state.lane90 = state.lane30 & state.lane90;
        state.lane48 = state.lane22 & state.lane48;
        state.lane48 = state.lane126 ^ state.lane48;
        state.lane90 = state.lane48 ^ state.lane90;
        state.lane55 = state.lane90 ^ state.lane55;
        // Like lane56, lane55 and then lane51 just below are stored complemented after the update.
        state.lane55 = state.lane55 ^ 0xFFFFFFFF;
        state.lane125 = state.lane22 & state.lane125;
        state.lane125 = state.lane119 ^ state.lane125;
        state.lane85 = state.lane22 & state.lane85;
        state.lane85 = state.lane43 ^ state.lane85;
        state.lane85 = state.lane30 & ~state.lane85;
        state.lane85 = state.lane187 ^ state.lane85;
        state.lane29 = state.lane85 ^ state.lane29;
        state.lane163 = state.lane22 & ~state.lane163;
        state.lane163 = state.lane180 ^ state.lane163;
        state.lane74 = state.lane22 & ~state.lane74;
        state.lane74 = state.lane60 ^ state.lane74;
        state.lane74 = state.lane74 & state.lane30;
        state.lane74 = state.lane163 ^ state.lane74;
        state.lane112 = state.lane74 ^ state.lane112;
        state.lane138 = state.lane22 & state.lane138;
        state.lane138 = state.lane131 ^ state.lane138;
        state.lane138 = state.lane30 & ~state.lane138;
        state.lane138 = state.lane125 ^ state.lane138;
        state.lane51 = state.lane138 ^ state.lane51;
        state.lane51 = state.lane51 ^ 0xFFFFFFFF;
        state.lane102 = state.lane61 & state.lane102;
        state.lane102 = state.lane27 ^ state.lane102;
        // Updates lane4 in place; it is combined below with lane156, lane17, lane114, lane144,
        // lane99, lane141, lane181 and lane183, and lane50 gates the chains that update lane7,
        // lane161, lane47 and lane21.
        state.lane4 = state.lane102 ^ state.lane4;
        state.lane156 = state.lane4 & ~state.lane156;
        state.lane156 = state.lane72 ^ state.lane156;
        state.lane17 = state.lane4 & state.lane17;
        state.lane17 = state.lane42 ^ state.lane17;
        state.lane17 = state.lane50 | state.lane17;
        state.lane114 = state.lane4 & ~state.lane114;
        state.lane114 = state.lane146 ^ state.lane114;
        state.lane114 = state.lane114 & ~state.lane50;
        state.lane144 = state.lane4 & ~state.lane144;
        state.lane144 = state.lane177 ^ state.lane144;
        state.lane17 = state.lane144 ^ state.lane17;
        state.lane7 = state.lane17 ^ state.lane7;
        state.lane7 = state.lane7 ^ 0xFFFFFFFF;
        state.lane99 = state.lane4 & ~state.lane99;
        state.lane99 = state.lane33 ^ state.lane99;
        state.lane141 = state.lane4 & state.lane141;
        state.lane141 = state.lane165 ^ state.lane141;
        state.lane141 = state.lane50 | state.lane141;
        state.lane141 = state.lane156 ^ state.lane141;
        state.lane161 = state.lane141 ^ state.lane161;
        state.lane161 = state.lane161 ^ 0xFFFFFFFF;
        state.lane181 = state.lane4 & ~state.lane181;
        state.lane181 = state.lane0 ^ state.lane181;
        state.lane114 = state.lane181 ^ state.lane114;
        state.lane47 = state.lane114 ^ state.lane47;
        state.lane183 = state.lane4 & state.lane183;
        state.lane183 = state.lane166 ^ state.lane183;
        state.lane183 = state.lane50 | state.lane183;
        state.lane183 = state.lane99 ^ state.lane183;
        state.lane21 = state.lane183 ^ state.lane21;
        // lane100 XOR (lane61 AND NOT lane100) equals lane100 OR lane61; lane183 is reused for
        // this after its previous value went into lane21.
        state.lane183 = state.lane61 & ~state.lane100;
        state.lane183 = state.lane100 ^ state.lane183;
        state.lane176 = state.lane183 ^ state.lane176;
        state.lane176 = state.lane176 & ~state.lane31;
        state.lane176 = state.lane73 ^ state.lane176;
        state.lane176 = state.lane23 & ~state.lane176;
        state.lane1 = state.lane183 ^ state.lane1;
        state.lane1 = state.lane31 | state.lane1;
        state.lane1 = state.lane113 ^ state.lane1;
        state.lane176 = state.lane1 ^ state.lane176;
        // Updates lane54 in place; it is then combined below with lane44, lane30, lane76, lane58,
        // lane109, lane18 and lane179, and lane164 and lane49 gate the chains that update lane157,
        // lane9, lane121 and lane129.
        state.lane54 = state.lane176 ^ state.lane54;
        state.lane176 = state.lane44 ^ state.lane54;
        state.lane1 = state.lane54 | state.lane18;
        state.lane1 = state.lane58 ^ state.lane1;
        state.lane1 = state.lane179 | state.lane1;
        state.lane113 = state.lane54 | state.lane30;
        state.lane113 = state.lane58 ^ state.lane113;
        state.lane38 = state.lane113 ^ state.lane38;
        state.lane113 = state.lane76 & ~state.lane54;
        state.lane173 = state.lane113 ^ state.lane173;
        state.lane173 = state.lane164 | state.lane173;
        state.lane73 = state.lane54 | state.lane76;
        state.lane73 = state.lane30 ^ state.lane73;
        state.lane100 = state.lane58 & ~state.lane54;
        state.lane18 = state.lane54 | state.lane18;
        state.lane18 = state.lane44 ^ state.lane18;
        state.lane99 = state.lane179 | state.lane18;
        state.lane157 = state.lane18 ^ state.lane157;
        state.lane157 = state.lane164 | state.lane157;
        state.lane50 = state.lane153 & ~state.lane54;
        state.lane50 = state.lane50 & ~state.lane179;
        state.lane50 = state.lane164 | state.lane50;
        state.lane166 = state.lane54 | state.lane30;
        state.lane166 = state.lane96 ^ state.lane166;
        state.lane96 = state.lane76 & ~state.lane54;
        state.lane96 = state.lane76 ^ state.lane96;
        state.lane96 = state.lane179 | state.lane96;
        state.lane114 = state.lane30 & ~state.lane54;
        state.lane96 = state.lane114 ^ state.lane96;
        state.lane114 = state.lane54 | state.lane30;
        state.lane114 = state.lane30 ^ state.lane114;
        state.lane114 = state.lane114 & ~state.lane179;
        state.lane114 = state.lane100 ^ state.lane114;
        state.lane100 = state.lane109 & ~state.lane54;
        state.lane100 = state.lane109 ^ state.lane100;
        state.lane181 = state.lane179 | state.lane100;
        state.lane181 = state.lane176 ^ state.lane181;
        state.lane176 = state.lane44 & ~state.lane54;
        state.lane176 = state.lane30 ^ state.lane176;
        state.lane1 = state.lane176 ^ state.lane1;
        state.lane50 = state.lane1 ^ state.lane50;
        state.lane176 = state.lane179 & state.lane176;
        state.lane176 = state.lane113 ^ state.lane176;
        state.lane157 = state.lane176 ^ state.lane157;
        state.lane157 = state.lane157 & ~state.lane49;
        // Rewrites lane44 only after the step that reads lane44 AND NOT lane54.
        state.lane44 = state.lane54 | state.lane44;
        state.lane44 = state.lane76 ^ state.lane44;
        state.lane99 = state.lane44 ^ state.lane99;
        state.lane44 = state.lane54 | state.lane76;
        state.lane44 = state.lane44 & ~state.lane179;
        state.lane44 = state.lane18 ^ state.lane44;
        state.lane44 = state.lane164 | state.lane44;
        state.lane44 = state.lane114 ^ state.lane44;
        state.lane157 = state.lane44 ^ state.lane157;
        // Mixes lane61 into lane157 and then flips every bit.
        state.lane157 = state.lane157 ^ state.lane61;
        state.lane157 = state.lane157 ^ 0xFFFFFFFF;
        // lane44 ends as the complement of lane54.
        state.lane44 = state.lane54 ^ 0xFFFFFFFF;
        state.lane114 = state.lane76 & ~state.lane54;
        state.lane114 = state.lane153 ^ state.lane114;
        state.lane153 = state.lane179 | state.lane114;
        state.lane153 = state.lane100 ^ state.lane153;
        state.lane153 = state.lane153 & ~state.lane164;
        state.lane153 = state.lane38 ^ state.lane153;
        state.lane114 = state.lane114 & ~state.lane179;
        state.lane114 = state.lane166 ^ state.lane114;
        state.lane114 = state.lane114 & ~state.lane164;
        state.lane114 = state.lane181 ^ state.lane114;
        state.lane181 = state.lane109 & ~state.lane54;
        state.lane181 = state.lane58 ^ state.lane181;
        state.lane162 = state.lane181 ^ state.lane162;
        state.lane162 = state.lane164 | state.lane162;
        state.lane162 = state.lane96 ^ state.lane162;
        state.lane162 = state.lane49 | state.lane162;
        state.lane162 = state.lane153 ^ state.lane162;
        // Updates lane9 in place a second time, on top of the update made earlier in the same
        // call.
        state.lane9 = state.lane162 ^ state.lane9;
        // Rewrites lane179 after the last reads of its earlier value; the new value feeds only
        // lane173.
        state.lane179 = state.lane181 & ~state.lane179;
        state.lane179 = state.lane73 ^ state.lane179;
        state.lane173 = state.lane179 ^ state.lane173;
        state.lane173 = state.lane173 & ~state.lane49;
        state.lane173 = state.lane114 ^ state.lane173;
        // Updates lane121 in place a second time in this call.
        state.lane121 = state.lane173 ^ state.lane121;
        state.lane76 = state.lane54 | state.lane76;
        state.lane76 = state.lane109 ^ state.lane76;
        state.lane123 = state.lane76 ^ state.lane123;
        state.lane123 = state.lane123 & ~state.lane164;
        state.lane123 = state.lane99 ^ state.lane123;
        state.lane123 = state.lane49 | state.lane123;
        state.lane123 = state.lane50 ^ state.lane123;
        state.lane129 = state.lane123 ^ state.lane129;
        // lane129 is likewise updated twice per call and stored complemented after the second
        // update.
        state.lane129 = state.lane129 ^ 0xFFFFFFFF;
        state.lane183 = state.lane15 | state.lane183;
        state.lane183 = state.lane183 & ~state.lane31;
        state.lane183 = state.lane98 ^ state.lane183;
        state.lane13 = state.lane183 ^ state.lane13;
        // Updates lane32 in place; it then selects bits for chains that update lane37, lane89,
        // lane83, lane41, lane67, lane84 and lane101.
        state.lane32 = state.lane13 ^ state.lane32;
        state.lane193 = state.lane32 | state.lane193;
        state.lane193 = state.lane149 ^ state.lane193;
        state.lane37 = state.lane193 ^ state.lane37;
        state.lane137 = state.lane32 & ~state.lane137;
        state.lane137 = state.lane6 ^ state.lane137;
        state.lane137 = state.lane164 & ~state.lane137;
        state.lane152 = state.lane32 & state.lane152;
        state.lane152 = state.lane79 ^ state.lane152;
        state.lane152 = state.lane152 & ~state.lane164;
        state.lane159 = state.lane32 & state.lane159;
        state.lane159 = state.lane164 | state.lane159;
        state.lane103 = state.lane103 | state.lane32;
        state.lane103 = state.lane169 ^ state.lane103;
        state.lane89 = state.lane103 ^ state.lane89;
        state.lane86 = state.lane32 & ~state.lane86;
        state.lane86 = state.lane3 ^ state.lane86;
        state.lane152 = state.lane86 ^ state.lane152;
        state.lane83 = state.lane152 ^ state.lane83;
        state.lane83 = state.lane83 ^ 0xFFFFFFFF;
        state.lane137 = state.lane86 ^ state.lane137;
        state.lane137 = state.lane137 ^ state.lane31;
        state.lane137 = state.lane137 ^ 0xFFFFFFFF;
        state.lane59 = state.lane32 & state.lane59;
        state.lane59 = state.lane185 ^ state.lane59;
        state.lane159 = state.lane59 ^ state.lane159;
        state.lane41 = state.lane159 ^ state.lane41;
        state.lane62 = state.lane62 & ~state.lane32;
        state.lane62 = state.lane189 ^ state.lane62;
        state.lane67 = state.lane62 ^ state.lane67;
        state.lane16 = state.lane32 & ~state.lane16;
        state.lane16 = state.lane128 ^ state.lane16;
        // Rewrites lane164 after its last read as a mask, folding in lane16; the result is then
        // mixed with lane151 and accumulated into lane84.
        state.lane164 = state.lane16 & ~state.lane164;
        state.lane151 = state.lane32 & ~state.lane151;
        state.lane151 = state.lane80 ^ state.lane151;
        state.lane164 = state.lane151 ^ state.lane164;
        state.lane84 = state.lane164 ^ state.lane84;
        state.lane101 = state.lane101 & ~state.lane32;
        state.lane101 = state.lane71 ^ state.lane101;
        state.lane101 = state.lane101 ^ state.lane15;
        state.lane101 = state.lane101 ^ 0xFFFFFFFF;
        // Reads the incoming lane171 and lane186 before both are replaced; the chain ends in
        // lane140.
        state.lane171 = state.lane61 & state.lane171;
        state.lane171 = state.lane186 ^ state.lane171;
        state.lane186 = state.lane171 & ~state.lane15;
        state.lane186 = state.lane136 ^ state.lane186;
        // Reads the old lane31 before replacing it.
        state.lane31 = state.lane186 & ~state.lane31;
        state.lane171 = state.lane15 | state.lane171;
        state.lane171 = state.lane46 ^ state.lane171;
        state.lane31 = state.lane171 ^ state.lane31;
        state.lane91 = state.lane31 ^ state.lane91;
        // Updates lane140 in place; it is then combined below with lane122, lane108, lane93,
        // lane20, lane12 and lane4 to update lane11 and lane97.
        state.lane140 = state.lane91 ^ state.lane140;
        state.lane91 = state.lane108 & ~state.lane140;
        state.lane95 = state.lane95 & ~state.lane140;
        state.lane95 = state.lane20 ^ state.lane95;
        state.lane95 = state.lane95 & state.lane122;
        state.lane31 = state.lane93 & state.lane140;
        state.lane171 = state.lane31 & ~state.lane122;
        state.lane171 = state.lane108 & state.lane171;
        state.lane171 = state.lane132 & ~state.lane171;
        state.lane46 = state.lane28 & ~state.lane140;
        state.lane46 = state.lane20 ^ state.lane46;
        // lane15 is replaced by lane122 OR lane140; lane186 takes that value without lane108, and
        // lane15 is then widened to include lane108.
        state.lane15 = state.lane122 | state.lane140;
        state.lane186 = state.lane15 & ~state.lane108;
        state.lane15 = state.lane15 | state.lane108;
        state.lane136 = state.lane20 & ~state.lane140;
        state.lane136 = state.lane69 ^ state.lane136;
        state.lane136 = state.lane122 & ~state.lane136;
        state.lane61 = state.lane12 & ~state.lane140;
        state.lane61 = state.lane20 ^ state.lane61;
        state.lane61 = state.lane122 | state.lane61;
        state.lane61 = state.lane158 ^ state.lane61;
        state.lane61 = state.lane4 & ~state.lane61;
        state.lane71 = state.lane140 | state.lane20;
        state.lane71 = state.lane158 ^ state.lane71;
        state.lane164 = state.lane71 & ~state.lane122;
        state.lane164 = state.lane46 ^ state.lane164;
        state.lane95 = state.lane71 ^ state.lane95;
        state.lane61 = state.lane95 ^ state.lane61;
        state.lane95 = state.lane93 & ~state.lane140;
        state.lane71 = state.lane95 & ~state.lane122;
        state.lane71 = state.lane31 ^ state.lane71;
        state.lane91 = state.lane71 ^ state.lane91;
        state.lane71 = state.lane108 & state.lane95;
        state.lane46 = state.lane95 & ~state.lane122;
        state.lane184 = state.lane46 ^ state.lane184;
        state.lane184 = state.lane132 & state.lane184;
        state.lane184 = state.lane186 ^ state.lane184;
        state.lane184 = state.lane184 & ~state.lane64;
        // Three-way XOR of lane95, lane122 and lane108.
        state.lane95 = state.lane95 ^ state.lane122;
        state.lane95 = state.lane95 ^ state.lane108;
        state.lane186 = state.lane140 | state.lane158;
        state.lane186 = state.lane20 ^ state.lane186;
        state.lane46 = state.lane140 | state.lane20;
        state.lane46 = state.lane36 ^ state.lane46;
        state.lane46 = state.lane46 & ~state.lane122;
        state.lane151 = state.lane140 | state.lane12;
        state.lane151 = state.lane20 ^ state.lane151;
        state.lane151 = state.lane122 & ~state.lane151;
        state.lane151 = state.lane158 ^ state.lane151;
        state.lane151 = state.lane4 & state.lane151;
        state.lane80 = state.lane140 & ~state.lane122;
        state.lane80 = state.lane31 ^ state.lane80;
        state.lane36 = state.lane36 & ~state.lane140;
        state.lane36 = state.lane122 | state.lane36;
        state.lane36 = state.lane186 ^ state.lane36;
        state.lane151 = state.lane36 ^ state.lane151;
        state.lane158 = state.lane140 | state.lane158;
        state.lane158 = state.lane12 ^ state.lane158;
        state.lane46 = state.lane158 ^ state.lane46;
        state.lane46 = state.lane4 & state.lane46;
        state.lane46 = state.lane164 ^ state.lane46;
        // lane46 and lane124 give two results: the AND version updates lane11 and the OR version
        // updates lane97.
        state.lane164 = state.lane46 & state.lane124;
        state.lane164 = state.lane61 ^ state.lane164;
        state.lane11 = state.lane164 ^ state.lane11;
        state.lane46 = state.lane124 | state.lane46;
        state.lane46 = state.lane61 ^ state.lane46;
        state.lane97 = state.lane46 ^ state.lane97;
        state.lane136 = state.lane158 ^ state.lane136;
        state.lane136 = state.lane4 & ~state.lane136;
        // lane158 and lane46 get their final values for this call here; like every other lane
        // written by the round, they stay in the shared state when the method returns.
        state.lane158 = state.lane122 | state.lane140;
        state.lane46 = state.lane140 ^ 0xFFFFFFFF;

    }        
}
