import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/**
 * Build step (run by the pom in generate-sources): greenDAO's generator writes DaoMaster,
 * DaoSession, the DAOs and the plain entities of com.nornerix.microbanking.model into args[0].
 */
public class GreenDaoSchema {
    public static void main(String[] args) throws Exception {
        // Schema version 1; every entity is placed in com.nornerix.microbanking.model.
        Schema schema = new Schema(1, "com.nornerix.microbanking.model");

        Entity token = schema.addEntity("TokenResponse");
        token.addIdProperty();
        token.addStringProperty("accessToken");
        token.addStringProperty("tokenType");

        // written by hand (model/ServiceDetail.java): FavouritesFragment calls isFavourite()
        Entity service = schema.addEntity("ServiceDetail");
        service.addIdProperty();
        service.addStringProperty("name");
        // Because of notNull, favourite maps to a primitive boolean.
        service.addBooleanProperty("favourite").notNull();
        // The DAO is generated but the entity class is not, so the hand-written ServiceDetail must
        // keep these properties.
        service.setSkipGeneration(true);

        // The output directory must exist before the generator writes into it.
        new java.io.File(args[0]).mkdirs();
        new DaoGenerator().generateAll(schema, args[0]);
    }
}
