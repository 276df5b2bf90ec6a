// Stand-in for the SMS gateway of the app's backend server: prints each text and keeps an outbox.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Texts "sent" by the stand-in server. Nothing leaves the machine; tests read the outbox. */
final class Sms {
    private final List<String[]> sent = new ArrayList<>();

    synchronized void send(String mobile, String text) {
        sent.add(new String[]{mobile, text});
        System.out.println("[SMS to " + mobile + "] " + text);
    }

    synchronized List<String> outbox() {
        List<String> all = new ArrayList<>();
        for (String[] m : sent) all.add(m[0] + ": " + m[1]);
        return Collections.unmodifiableList(all);
    }

    synchronized String lastTo(String mobile) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i)[0].equals(mobile)) return sent.get(i)[1];
        }
        return null;
    }

    String lastCodeTo(String mobile) {
        String text = lastTo(mobile);
        Matcher m = Pattern.compile("\\d{6}").matcher(text == null ? "" : text);
        return m.find() ? m.group() : null;
    }
}
