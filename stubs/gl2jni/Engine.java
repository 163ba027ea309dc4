/*
 * Stand-in for libgl2jni, the game's C++ engine, which is not part of this project.
 * The shadows in this folder give the project's native methods their bodies under Robolectric;
 * each call is recorded here with its arguments, so that tests and the start can read what reached
 * the engine. The engine itself does nothing else.
 */
package gl2jni;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Engine {
   /** One call that reached the engine. */
   public static final class Call {
      public final String name;
      public final Object[] args;

      Call(String name, Object[] args) {
         this.name = name;
         this.args = args;
      }

      @Override
      public String toString() {
         StringBuilder text = new StringBuilder(name).append('(');
         for(int index = 0; index < args.length; ++index) {
            Object arg = args[index];
            text.append(index > 0 ? ", " : "");
            text.append(arg instanceof byte[] ? "byte[" + ((byte[])arg).length + "]" : arg instanceof String ? "\"" + arg + "\"" : String.valueOf(arg));
         }
         return text.append(')').toString();
      }
   }

   private static final List<Call> calls = new ArrayList<Call>();

   private Engine() {
   }

   public static synchronized void record(String name, Object... args) {
      calls.add(new Call(name, args));
   }

   public static synchronized List<Call> calls() {
      return new ArrayList<Call>(calls);
   }

   /** The arguments of the latest call of that name, or null when there was none. */
   public static synchronized Object[] last(String name) {
      for(int index = calls.size() - 1; index >= 0; --index) {
         if(calls.get(index).name.equals(name)) {
            return calls.get(index).args;
         }
      }
      return null;
   }

   public static synchronized int count(String name) {
      int count = 0;
      for(Call call : calls) {
         count += call.name.equals(name) ? 1 : 0;
      }
      return count;
   }

   public static synchronized void reset() {
      calls.clear();
   }

   public static synchronized String describe() {
      return Arrays.toString(calls.toArray());
   }
}
