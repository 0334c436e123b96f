/*
 * Shows Builder.map copying a PersonDto into a new Person. The setters on Person carry annotations
 * that steer the copy. @Properties pairs setMail with getEmail, and @Ignore on setPassword leaves
 * password unset. @Serialization sends the String level and the skill list through the ToLevel and
 * ToUpper converters before the setters receive them.
 */
import com.rennorex.Builder;
import com.rennorex.utils.Serializable;
import com.rennorex.utils.annotations.Ignore;
import com.rennorex.utils.annotations.Properties;
import com.rennorex.utils.annotations.Serialization;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Maps a PersonDto into a new Person and prints the values copied.
 */
public class Example {

    public enum Level { JUNIOR, SENIOR }

    /**
     * The type arguments are the result type first and the input type second. Upper-casing first
     * lets "senior" resolve to SENIOR, while a string that names no constant makes valueOf throw
     * IllegalArgumentException.
     */
    public static class ToLevel extends Serializable<Level, String> {
        @Override
        protected Level serializable(String g) {
            return Level.valueOf(g.toUpperCase());
        }
    }

    /**
     * Builds a new list rather than changing the input, so ["java", "sql"] becomes ["JAVA",
     * "SQL"].
     */
    public static class ToUpper extends Serializable<List<String>, List<String>> {
        @Override
        protected List<String> serializable(List<String> g) {
            return g.stream().map(String::toUpperCase).collect(Collectors.toList());
        }
    }

    public static class PersonDto {
        public String getName() { return "Ann"; }
        public String getEmail() { return "ann@example.org"; }
        public String getPassword() { return "s3cret"; }
        public String getLevel() { return "senior"; }
        public List<String> getSkills() { return Arrays.asList("java", "sql"); }
    }

    public static class Person {
        private String name, mail, password;
        private Level level;
        private List<String> skills;

        public void setName(String name) { this.name = name; }
        @Properties(name = "email")
        public void setMail(String mail) { this.mail = mail; }
        @Ignore
        public void setPassword(String password) { this.password = password; }
        @Serialization(serialization = ToLevel.class)
        public void setLevel(Level level) { this.level = level; }
        @Serialization(serialization = ToUpper.class)
        public void setSkills(List<String> skills) { this.skills = skills; }

        @Override
        public String toString() {
            return "Person{name=" + name + ", mail=" + mail + ", password=" + password
                    + ", level=" + level + ", skills=" + skills + "}";
        }
    }

    /**
     * The expected output has password=null, level=SENIOR and skills=[JAVA, SQL], with mail taken
     * from getEmail.
     */
    public static void main(String[] args) {
        Person person = Builder.map(new PersonDto(), Person.class);
        System.out.println("mapped: " + person);
    }
}
