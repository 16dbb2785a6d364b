// Stand-in mall server (see MallServer): the operations of one part of the app.
package mallserver;

class OrderOps {

    static void register(MallServer server) {
    }
}
