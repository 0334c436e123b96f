/*
 * Checks Builder.map by mapping a Source onto a new Target and then reading Target's private
 * fields directly, which works because both classes are nested here. Each getter and setter pair
 * is chosen to cover one rule: case-insensitive name matching, renaming with @Properties on either
 * side, conversion or pass-through via @Serialization, skipping with @Ignore, list conversion with
 * null becoming empty, and a null result for a target type without a no-argument constructor.
 */
package com.rennorex;

import com.rennorex.utils.Serializable;
import com.rennorex.utils.annotations.Ignore;
import com.rennorex.utils.annotations.Properties;
import com.rennorex.utils.annotations.Serialization;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class BuilderTest {

    public enum Color { RED, GREEN }

    /**
     * Calls valueOf with no change of case, so the "GREEN" from getColor must already match the
     * constant exactly.
     */
    public static class ToColor extends Serializable<Color, String> {
        @Override
        protected Color serializable(String g) {
            return Color.valueOf(g);
        }
    }

    /**
     * Replaces each string with its length, so ["a", "abc"] becomes [1, 3].
     */
    public static class ToLengths extends Serializable<List<Integer>, List<String>> {
        @Override
        protected List<Integer> serializable(List<String> g) {
            return g.stream().map(String::length).collect(Collectors.toList());
        }
    }

    public static class Source {
        /**
         * Stays null until a test assigns it, which lets a single test cover both a real list and
         * a null one.
         */
        private List<String> words;

        /**
         * The upper-case NAME still pairs with setName.
         */
        public String getNAME() { return "Ann"; }
        /**
         * Returns a String while setAge takes an Integer and has no converter; the tests expect
         * age to stay null rather than be parsed.
         */
        public String getAge() { return "42"; }
        /**
         * Renamed on the getter side, so "Oslo" reaches setCity.
         */
        @Properties(name = "city")
        public String getTown() { return "Oslo"; }
        public String getNick() { return "annie"; }
        public String getColor() { return "GREEN"; }
        public Integer getCount() { return 7; }
        public String getSecret() { return "s3cret"; }
        public List<String> getWORDS() { return words; }
        public String getTarget() { return "goal"; }
        public String getAsset() { return "cash"; }
        /**
         * Returns the same instance, so the identity check on Target.nested shows that the value
         * is passed on, not copied.
         */
        public Source getNested() { return this; }
    }

    public static class Target {
        /**
         * Source has no getMissing, so missing keeps its "none" default.
         */
        private String name, city, alias, secret, target, asset, missing = "none";
        private Integer age, count;
        private Color color;
        private List<?> words;
        private Source nested;

        public void setName(String name) { this.name = name; }
        public void setAge(Integer age) { this.age = age; }
        public void setMissing(String missing) { this.missing = missing; }
        public void setCity(String city) { this.city = city; }
        @Properties(name = "nick")
        public String getAlias() { return alias; }
        @Properties(name = "nick")
        public void setAlias(String alias) { this.alias = alias; }
        @Serialization(serialization = ToColor.class)
        public void setColor(Color color) { this.color = color; }
        /**
         * Naming the base Serializable class hands the Integer 7 through unchanged, as the test
         * asserts.
         */
        @Serialization(serialization = Serializable.class)
        public void setCount(Integer count) { this.count = count; }
        /**
         * Source still offers getSecret, so a null secret after mapping shows that this setter was
         * skipped.
         */
        @Ignore
        public void setSecret(String secret) { this.secret = secret; }
        @Serialization(serialization = ToLengths.class)
        public void setWords(List<?> words) { this.words = words; }
        public String getSecret() { return secret; }
        public List<?> getWords() { return words; }
        public void setTarget(String target) { this.target = target; }
        public void setAsset(String asset) { this.asset = asset; }
        @Serialization(serialization = Serializable.class)
        public void setNested(Source nested) { this.nested = nested; }
    }

    /**
     * Has only a one-argument constructor, so map returns null instead of an instance.
     */
    public static class NoDefault {
        public NoDefault(String any) {
        }
    }

    @Test
    void copiesSameNamedPropertiesIgnoringCase() {
        Target target = Builder.map(new Source(), Target.class);
        assertEquals("Ann", target.name);
        assertNull(target.age);
        assertEquals("none", target.missing);
        assertEquals("goal", target.target);
        assertEquals("cash", target.asset);
    }

    @Test
    void pairsPropertiesRenamedOnTargetSetterOrSourceGetter() {
        Target target = Builder.map(new Source(), Target.class);
        assertEquals("annie", target.alias);
        assertEquals("Oslo", target.city);
    }

    @Test
    void convertsThroughSerializationOrHandsValueOn() {
        Target target = Builder.map(new Source(), Target.class);
        assertEquals(Color.GREEN, target.color);
        assertEquals(Integer.valueOf(7), target.count);
        Source source = new Source();
        assertSame(source, Builder.map(source, Target.class).nested);
    }

    @Test
    void ignoreOnTargetSetterLeavesPropertyUnset() {
        Target target = Builder.map(new Source(), Target.class);
        assertNull(target.secret);
        assertEquals("Ann", target.name);
    }

    @Test
    void convertsListAndTurnsNullListIntoEmptyList() {
        Source source = new Source();
        source.words = Arrays.asList("a", "abc");
        assertEquals(Arrays.asList(1, 3), Builder.map(source, Target.class).words);
        source.words = null;
        // A null source list arrives as an empty list, not as null.
        assertEquals(Collections.emptyList(), Builder.map(source, Target.class).words);
    }

    @Test
    void returnsNullWithoutNoArgumentConstructor() {
        assertNull(Builder.map(new Source(), NoDefault.class));
    }
}
