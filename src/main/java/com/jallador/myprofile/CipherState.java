/*
 * Holds the working words that BlockTransform rounds mix in place: a round reads and writes the
 * fields of one shared instance, so whatever one round leaves in a word is what the next round
 * finds there. The class has no methods or constructor of its own, so a new instance is the only
 * way to get every word back to its starting value. Nothing here synchronizes access, so one
 * instance used from two threads needs locking outside it.
 */
package com.jallador.myprofile;

/**
 * The words one round mixes in place. Each int holds 32 independent bit lanes side by side; the
 * rounds read and write these fields directly, and every word starts at 0.
 */
final class CipherState {
    /**
     * Because a word carries 32 lanes, one bitwise operation on two words works on all of them at
     * once: with lane0 = 0b0110 and w0 = 0b0011, lane0 ^ w0 gives 0b0101, each bit taken from the
     * same position in both inputs, while shifts move bits from one lane to another.
     */
    int lane0, lane1, lane2, lane3, lane4, lane6, lane7, lane8, lane9, lane10, lane11, lane12,
            lane13, lane14, lane15, lane16, lane17, lane18, lane19, lane20, lane21, lane22, lane23,
            lane24, lane25, lane26, lane27, lane28, lane29, lane30, lane31, lane32, lane33, lane34,
            lane35, lane36, lane37, lane38, lane39, lane40, lane41, lane42, lane43, lane44, lane45,
            lane46, lane47, lane48, lane49, lane50, lane51, lane52, lane54, lane55, lane56, lane57,
            lane58, lane59, lane60, lane61, lane62, lane63, lane64, lane65, lane66, lane67, lane68,
            lane69, lane70, lane71, lane72, lane73, lane74, lane75, lane76, lane77, lane78, lane79,
            lane80, lane81, lane83, lane84, lane85, lane86, lane87, lane88, lane89, lane90, lane91,
            lane92, lane93, lane94, lane95, lane96, lane97, lane98, lane99, lane100, lane101,
            lane102, lane103, lane104, lane105, lane106, lane107, lane108, lane109, lane110,
            lane111, lane112, lane113, lane114, lane115, lane116, lane118, lane119, lane120,
            lane121, lane122, lane123, lane124, lane125, lane126, lane127, lane128, lane129,
            lane130, lane131, lane132, lane133, lane134, lane135, lane136, lane137, lane138,
            lane139, lane140, lane141, lane142, lane143, lane144, lane145, lane146, lane147,
            lane148, lane149, lane150, lane151, lane152, lane153, lane154, lane155, lane156,
            lane157, lane158, lane159, lane161, lane162, lane163, lane164, lane165, lane166,
            lane168, lane169, lane170, lane171, lane172, lane173, lane175, lane176, lane177,
            lane179, lane180, lane181, lane182, lane183, lane184, lane185, lane186, lane187,
            lane188, lane189, lane190, lane191, lane192, lane193, lane194;
    /**
     * The names in each group are not a dense run of numbers, so a word can't be reached by index
     * or in a loop; each is a separate field used by its declared name.
     */
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19,
            w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36,
            w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53,
            w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70,
            w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w85, w86, w87, w88, w89,
            w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106,
            w107, w108, w110, w111, w112, w113, w114, w115, w116, w118, w119, w120, w121, w122,
            w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136,
            w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w149, w150, w151,
            w152, w153, w154, w155, w157, w158, w159, w160, w161, w162, w163, w164;
    /**
     * Separate declarations only group the names; every field in every group is a package-private
     * int with the same default.
     */
    int x0, x1, x2, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x20,
            x21, x22, x23, x24, x25, x26, x27, x28, x29, x30, x32, x33, x34, x35, x36, x37, x39,
            x40, x41, x42, x43, x44, x45, x46, x47, x48, x49, x50, x51;
    int y0, y1, y2, y3, y4, y6, y7, y8, y9, y10, y11, y12, y13, y14, y15, y16, y17, y18, y19, y20,
            y21, y22, y23, y24, y25, y26, y27, y28, y29, y30, y31, y32, y33, y34, y35, y36, y37,
            y38, y39, y40, y41, y42, y43, y45, y46, y47, y48, y49, y50, y51;
    int z1, z2, z3, z4, z5, z6, z7, z8;
}
