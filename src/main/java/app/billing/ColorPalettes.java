/*
 * Builds three fixed lists of hex color strings once, when the class loads, and exposes them as
 * static fields, with defaultPalettes pointing at the first. Each list repeats its first and its
 * last color. The blue-to-red and blue-to-green lists start from the same color. The red-to-green
 * list starts at the blue-to-red list's final color and ends at the blue-to-green list's final
 * color.
 */
package app.billing;

import java.util.List;

import app.collections.CollectionUtils;

/**
 * Abstract so it cannot be instantiated directly; all of its state is static.
 */
public abstract class ColorPalettes {
    /**
     * Assigned only in the static block below; final fixes the reference, so every reader shares
     * the same list object.
     */
    public static final List blueToRedColors;
    public static final List blueToGreenColors;
    public static final List redToGreenColors;

    static {
        // Entries are #RRGGBB strings ordered from the start color to the end color.
        String[] elements = {"#427DEF", "#427DEF", "#6092F7", "#6191F5", "#6290F4", "#638FF2",
                "#648EF0", "#658DEE", "#668CEC", "#678BEA", "#688AE9", "#6989E7", "#6A88E5", "#6B87E3", "#6C86E1",
                "#6D85DF", "#6E84DE", "#6F83DC", "#7082DA", "#7181D8", "#7280D6", "#737FD4", "#747ED3", "#757DD1",
                "#767CCF", "#777BCD", "#787ACB", "#7979C9", "#7A78C8", "#7B77C6", "#7C76C4", "#7D75C2", "#7E74C0",
                "#7F73BE", "#8072BD", "#8171BB", "#8270B9", "#836FB7", "#846EB5", "#856DB3", "#866CB2", "#876BB0",
                "#886AAE", "#8969AC", "#8A68AA", "#8B67A8", "#8C66A7", "#8D65A5", "#8E64A3", "#8F63A1", "#90629F",
                "#91619E", "#92609C", "#935F9A", "#945E98", "#955D96", "#965C94", "#975B93", "#985A91", "#99598F",
                "#9A588D", "#9B578B", "#9C5689", "#9D5588", "#9E5486", "#9F5384", "#A05282", "#A15180", "#A2507E",
                "#A34F7D", "#A44E7B", "#A54D79", "#A64C77", "#A74B75", "#A84A73", "#A94972", "#AA4870", "#AB476E",
                "#AC466C", "#AD456A", "#AE4468", "#AF4367", "#B04265", "#B14163", "#B24061", "#B33F5F", "#B43E5E",
                "#B53D5C", "#B63C5A", "#B73B58", "#B83A56", "#B93954", "#BA3853", "#BB374F", "#BC364E", "#BD354C",
                "#BE344A", "#BF3348", "#C03246", "#C13145", "#C23043", "#C32F41", "#C42E3F", "#C52D3D", "#C62C3B",
                "#C72B39", "#C82A38", "#C92936", "#CA3E4B", "#CB3D49", "#CC3C48", "#CD3B46", "#CE3A44", "#CE3A44"};
        // Each array becomes a list right after it is built, while the fields are assigned
        // together at the end of the block.
        List blueToRed = CollectionUtils.listOf(elements);

        String[] elements2 = {"#427DEF", "#427DEF", "#5F93F7", "#5E93F5", "#5E93F3", "#5D94F0",
                "#5D94EE", "#5C94EC", "#5C94EA", "#5B95E7", "#5B95E5", "#5A95E3", "#5A95E1", "#5996DF", "#5996DC",
                "#5896DA", "#5896D8", "#5797D6", "#5797D4", "#5697D1", "#5697CF", "#5598CD", "#5598CB", "#5498C9",
                "#5398C7", "#5399C4", "#5299C2", "#5299C0", "#5199BE", "#519ABC", "#509ABA", "#509AB7", "#4F9AB5",
                "#4F9BB3", "#4E9BB1", "#4E9BAF", "#4D9CAC", "#4D9CAA", "#4C9CA8", "#4C9CA6", "#4B9DA4", "#4B9DA1",
                "#4A9D9F", "#4A9D9D", "#499E9B", "#499E99", "#489E97", "#489F94", "#479F92", "#469F90", "#469F8E",
                "#45A08C", "#45A08A", "#44A088", "#44A085", "#43A183", "#43A181", "#42A17F", "#42A17D", "#41A27B",
                "#41A279", "#40A276", "#40A274", "#3FA372", "#3FA370", "#3EA36E", "#3EA36C", "#3DA469", "#3DA467",
                "#3CA465", "#3CA463", "#3BA561", "#3BA55F", "#3AA55D", "#3AA65B", "#39A658", "#39A656", "#38A654",
                "#38A652", "#37A750", "#37A74E", "#36A74C", "#35A849", "#35A847", "#34A845", "#34A843", "#33A940",
                "#33A93E", "#32A93C", "#32A93A", "#31AA38", "#31AA36", "#30AA33", "#30AA31", "#2FAA2F", "#2FAA2D",
                "#2EAB2B", "#2EAB29", "#2DAB26", "#2DAB24", "#2CAC22", "#2CAC20", "#2BAC1E", "#2BAC1C", "#2AAD1A",
                "#30A226", "#30A226"};
        List blueToGreen = CollectionUtils.listOf(elements2);

        String[] elements3 = {"#CE3A44", "#CE3A44", "#CC3B44", "#CB3C43", "#C93D43", "#C83E43",
                "#C63F42", "#C44042", "#C34142", "#C14241", "#C04341", "#BE4441", "#BC4540", "#BB4640", "#B94740",
                "#B8483F", "#B6493F", "#B44A3F", "#B34B3E", "#B14C3E", "#B04D3E", "#AE4E3D", "#AC4F3D", "#AB503D",
                "#A9513C", "#A8523C", "#A6533C", "#A4543B", "#A3553B", "#A1563B", "#A0573A", "#9E583A", "#9C593A",
                "#9B5A39", "#995B39", "#985C39", "#965D38", "#945E38", "#935F38", "#916037", "#906137", "#8E6237",
                "#8C6336", "#8B6436", "#896536", "#886635", "#866735", "#846835", "#836934", "#816A34", "#806B34",
                "#7E6C33", "#7C6D33", "#7B6E33", "#796F32", "#787032", "#767132", "#747231", "#737331", "#717430",
                "#6F7530", "#6E762F", "#6C772F", "#6A782F", "#69792E", "#677A2E", "#657B2E", "#647C2D", "#627D2D",
                "#607E2D", "#5F7F2C", "#5D802C", "#5C812C", "#5A822B", "#58832B", "#57842B", "#55852A", "#53862A",
                "#52872A", "#508829", "#4E8929", "#4D8A29", "#4B8B28", "#498C28", "#488D28", "#468E27", "#449F27",
                "#43A027", "#41A126", "#40A226", "#3EA326", "#3CA426", "#3BA525", "#39A625", "#37A725", "#36A827",
                "#369E27", "#359F27", "#33A027", "#32A126", "#30A226", "#30A226"};
        List redToGreen = CollectionUtils.listOf(elements3);
        // The static block runs before the defaultPalettes initializer declared after it, so that
        // field reads blueToRedColors after it is set; the block has to stay above that field.
        redToGreenColors = redToGreen;
        blueToRedColors = blueToRed;
        blueToGreenColors = blueToGreen;
    }

    /** The scan screens' default progress palette (blue to red). */
    @SuppressWarnings("unchecked")
    public static final List<String> defaultPalettes = blueToRedColors;
}
